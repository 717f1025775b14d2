/*
 * Gives this screen typed navigation actions by forwarding each call unchanged to the matching
 * global action in MainNavDirections. Callers use the companion functions and hand the returned
 * NavDirections to a NavController. Arguments are passed through exactly as given, and no action
 * here adds its own destination or arguments.
 */
package com.dradavia.presentation.main.fragments.settings

import androidx.navigation.NavDirections

import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor leaves the companion object as the only way in.
 */
class RecordingSettingsFragmentDirections private constructor() {
  companion object {
    /**
     * Each function returns whatever MainNavDirections builds, so a change to a global action
     * there carries over here.
     */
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

    public fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    public fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    /**
     * The parameter is named RecordingArgs although its type is TestFragmentArgs, so callers using
     * named arguments must write RecordingArgs.
     */
    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
