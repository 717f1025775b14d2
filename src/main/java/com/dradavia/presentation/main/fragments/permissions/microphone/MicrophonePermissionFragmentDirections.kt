/*
 * Builds the navigation directions available from the microphone permission screen. Three actions
 * are specific to this screen: each wraps a resource id in an ActionOnlyNavDirections and carries
 * no arguments. The others delegate to the app-wide global actions in MainNavDirections and pass
 * any argument object through unchanged. Every method is stateless and returns a fresh
 * NavDirections value.
 */
package com.dradavia.presentation.main.fragments.permissions.microphone

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor prevents instances, so the companion functions are the only way to use
 * this class.
 */
class MicrophonePermissionFragmentDirections private constructor() {
  companion object {
    /**
     * The three screen-specific actions need no arguments, so the action id alone is enough to
     * describe the move.
     */
    fun actionMicrophonePermissionFragmentToCalibrationInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_microphonePermissionFragment_to_calibrationInfoFragment)

    fun actionMicrophonePermissionFragmentToScheduleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_microphonePermissionFragment_to_scheduleFragment)

    fun actionMicrophonePermissionFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_microphonePermissionFragment_to_homeFragment)

    /**
     * Global actions are forwarded rather than rebuilt here, so their ids and argument packing are
     * defined once in MainNavDirections and stay in step with every screen that uses them.
     */
    fun actionGlobalToGeneralPermission(args: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(args)

    fun actionGlobalToRecordingFragment(args: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(args)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections = MainNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(args: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(args)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(args: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(args)
  }
}
