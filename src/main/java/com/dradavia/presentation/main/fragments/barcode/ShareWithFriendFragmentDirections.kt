/*
 * Supplies navigation directions for the share-with-friend screen. The screen has no actions of
 * its own, so every companion function forwards its arguments unchanged to MainNavDirections and
 * returns that result. Navigating from here therefore uses the same global action IDs and argument
 * bundles as any other screen that uses MainNavDirections.
 */
package com.dradavia.presentation.main.fragments.barcode

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class ShareWithFriendFragmentDirections private constructor() {
  public companion object {
    /**
     * GeneralPermissionArgs is handed over as is; any Bundle packing of it is done by
     * MainNavDirections.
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

    public fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs):
        NavDirections = MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    public fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    /**
     * The parameter is named RecordingArgs but has the type TestFragmentArgs; it is forwarded
     * without change.
     */
    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
