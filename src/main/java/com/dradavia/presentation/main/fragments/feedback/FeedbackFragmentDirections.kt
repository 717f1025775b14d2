/*
 * Forwards each global navigation action to MainNavDirections, so navigating from the feedback
 * screen builds the same NavDirections as the main graph's global actions. Actions that take
 * arguments pass their args object straight to the matching MainNavDirections call.
 */
package com.dradavia.presentation.main.fragments.feedback

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor means the companion functions are the only entry point, and no instance
 * is created.
 */
class FeedbackFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs):
        NavDirections = MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    public fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    public fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    public fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    public fun actionGlobalToHomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToHomeFragment()

    public fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs):
        NavDirections = MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    /**
     * Builds the global action to the feedback screen itself, taken from MainNavDirections like
     * the others.
     */
    public fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    /**
     * Passes its TestFragmentArgs to the global test-fragment action.
     */
    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
