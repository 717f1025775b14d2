/*
 * Gives this screen its navigation entry points by forwarding each call to the matching global
 * action in MainNavDirections, so navigating from here uses the same actions as the rest of the
 * main graph. The private constructor leaves only the companion functions usable, and argument
 * objects are passed through unchanged.
 */
package com.dradavia.presentation.main.fragments.research

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

class ResearchPermissionFragmentDirections private constructor() {
  companion object {
    /**
     * Actions that take arguments hand their args object to MainNavDirections as is; the actions
     * without arguments send no data to the destination.
     */
    fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections = MainNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
