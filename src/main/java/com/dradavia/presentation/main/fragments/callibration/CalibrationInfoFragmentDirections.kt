/*
 * Builds the navigation directions available from the calibration info screen: two local actions,
 * one to the microphone permission screen carrying a PermissionDialogArgs and one to calibration
 * with no arguments, plus global actions that only forward to CalibrationNavDirections. Callers
 * take a NavDirections from the companion object and hand it to a NavController, which reads
 * actionId and arguments from it.
 */
package com.dradavia.presentation.main.fragments.callibration

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.CalibrationNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.args.PermissionDialogArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs
import java.io.Serializable

class CalibrationInfoFragmentDirections private constructor() {
  /**
   * Local action whose arguments bundle stores the permission dialog args under the key
   * NextDestinationArgs; being a data class, two instances with equal args compare equal.
   */
  private data class ActionCalibrationInfoFragmentToMicrophonePermissionFragment(
    val NextDestinationArgs: PermissionDialogArgs
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_calibrationInfoFragment_to_microphonePermissionFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch is chosen from the declared class, not the runtime value: if
      // PermissionDialogArgs implements Parcelable it goes in with putParcelable, otherwise if it
      // is Serializable with putSerializable, so the receiving screen must read it back the same
      // way.
      if (Parcelable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
        result.putParcelable("NextDestinationArgs", this.NextDestinationArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
        result.putSerializable("NextDestinationArgs", this.NextDestinationArgs as Serializable)
      } else {
        // Reached only when PermissionDialogArgs is neither Parcelable nor Serializable; the
        // exception is thrown when arguments is read, not when the directions object is created.
        throw UnsupportedOperationException(PermissionDialogArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    public fun actionCalibrationInfoFragmentToMicrophonePermissionFragment(
      NextDestinationArgs: PermissionDialogArgs
    ): NavDirections =
        ActionCalibrationInfoFragmentToMicrophonePermissionFragment(NextDestinationArgs)

    /**
     * No arguments are needed, so the stock ActionOnlyNavDirections carries just the action id and
     * an empty bundle.
     */
    public fun actionCalibrationInfoFragmentToCalibrationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_calibrationInfoFragment_to_calibrationFragment)

    /**
     * This and the following global actions add nothing here; each returns whatever
     * CalibrationNavDirections builds for the same arguments.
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

    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        CalibrationNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
