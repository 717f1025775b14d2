/*
 * Exposes the navigation directions available from the debug screen. Each function delegates to
 * the matching global action in MainNavDirections, so callers get NavDirections without referring
 * to the app-wide graph class.
 */
package com.dradavia.presentation.main.fragments.debug

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor prevents instances; only the companion functions are meant to be called.
 */
class DebugFragmentDirections private constructor() {
  companion object {
    /**
     * Args objects are forwarded unchanged; functions without parameters map to global actions
     * that take no arguments.
     */
    public fun actionGlobalToGeneralPermission(args: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(args)

    public fun actionGlobalToRecordingFragment(args: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(args)

    public fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    public fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    /**
     * Nothing navigates here; a caller must pass the returned NavDirections to a NavController.
     */
    public fun actionGlobalToHomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToHomeFragment()

    public fun actionGlobalToEditFriendNameFragment(args: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(args)

    public fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    public fun actionGlobalToTestFragment(args: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(args)
  }
}
