/*
 * Lists the navigation directions reachable from the cough map screen; it defines no local
 * actions, and each companion function forwards to the matching global action in MainNavDirections
 * with the same arguments.
 */
package com.dradavia.presentation.main.fragments.coughmap

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor leaves the companion object as the only entry point.
 */
class CoughMapFragmentDirections private constructor() {
  companion object {
    /**
     * Like every function below, this adds no logic; the permission args go to MainNavDirections
     * unchanged and its NavDirections is returned as is.
     */
    public fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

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

    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
