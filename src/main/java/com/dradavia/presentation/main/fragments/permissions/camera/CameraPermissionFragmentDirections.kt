/*
 * Exposes the global navigation actions for this screen by delegating each one to the matching
 * MainNavDirections factory, so calls made from the camera permission screen build the same
 * NavDirections as calls made from the main graph. The private constructor leaves the companion
 * functions as the only entry points. Four of the functions take no arguments, and four pass their
 * args object straight through.
 */
package com.dradavia.presentation.main.fragments.permissions.camera

import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

class CameraPermissionFragmentDirections private constructor() {
  companion object {
    /**
     * Each function adds no logic of its own, so a change to a destination's arguments has to be
     * made in MainNavDirections.
     */
    public fun actionGlobalToGeneralPermission(args: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(args)

    public fun actionGlobalToRecordingFragment(args: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(args)

    public fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    public fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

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
