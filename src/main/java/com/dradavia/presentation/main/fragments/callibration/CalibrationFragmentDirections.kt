/*
 * Builds the navigation directions that can be taken from the calibration screen. The class cannot
 * be instantiated, so callers use the companion's factory functions. The two calibration-specific
 * actions return argument-free ActionOnlyNavDirections with their action ids. The global actions
 * forward to CalibrationNavDirections, passing any argument object through unchanged.
 */
package com.dradavia.presentation.main.fragments.callibration

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dradavia.CalibrationNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

public class CalibrationFragmentDirections private constructor() {
  public companion object {
    public fun actionCalibrationFragmentToScheduleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calibrationFragment_to_scheduleFragment)

    /**
     * CalibrationFragment uses this action when calibrationStateData leaves Loading.
     */
    public fun actionCalibrationFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calibrationFragment_to_homeFragment)

    /**
     * The argument is handed to CalibrationNavDirections as is; this class does no checking.
     */
    public fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        CalibrationNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    public fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        CalibrationNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    public fun actionGlobalToWelcomeFragment(): NavDirections =
        CalibrationNavDirections.actionGlobalToWelcomeFragment()

    public fun actionGlobalToAgreementFragment(): NavDirections =
        CalibrationNavDirections.actionGlobalToAgreementFragment()

    public fun actionGlobalToHomeFragment(): NavDirections =
        CalibrationNavDirections.actionGlobalToHomeFragment()

    public fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        CalibrationNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    public fun actionGlobalToFeedbackFragment(): NavDirections =
        CalibrationNavDirections.actionGlobalToFeedbackFragment()

    /**
     * The parameter named RecordingArgs is typed TestFragmentArgs and is forwarded unchanged.
     */
    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        CalibrationNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
