/*
 * Builds the NavDirections objects used to leave the welcome destination. Destinations local to
 * welcome get action-only directions, the microphone permission screen gets a private data class
 * that carries its argument, and global actions are forwarded to MainNavDirections. The private
 * constructor means callers go only through the companion functions.
 */
package com.dradavia.presentation.main.fragments.welcome

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.args.PermissionDialogArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs
import java.io.Serializable

class WelcomeFragmentDirections private constructor() {

  /**
   * Being a data class, two directions with equal args compare equal.
   */
  private data class ActionWelcomeFragmentToMicrophonePermissionFragment(
    public val NextDestinationArgs: PermissionDialogArgs
  ) : NavDirections {
    public override val actionId: Int
      get() = R.id.action_welcomeFragment_to_microphonePermissionFragment

    /**
     * A new Bundle is built on every read under the key "NextDestinationArgs", which the receiving
     * destination must read with the same key.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
          val result = Bundle()
          // Parcelable is checked first, so a type that implements both interfaces is stored as
          // Parcelable. If it implements neither, reading arguments throws
          // UnsupportedOperationException instead of navigating.
          if (Parcelable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
              result.putParcelable("NextDestinationArgs", this.NextDestinationArgs as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
              result.putSerializable("NextDestinationArgs", this.NextDestinationArgs as
                      Serializable)
          } else {
              throw UnsupportedOperationException(PermissionDialogArgs::class.java.name +
                      " must implement Parcelable or Serializable or must be an Enum.")
          }
          return result
      }
  }

  companion object {

    /**
     * Action-only directions carry an empty argument bundle.
     */
    fun actionWelcomeFragmentToAgreementFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_welcomeFragment_to_agreementFragment)

    fun actionWelcomeFragmentToCalibrationInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeFragment_to_calibrationInfoFragment)

    fun actionWelcomeFragmentToScheduleFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_welcomeFragment_to_scheduleFragment)

    /**
     * The return type is NavDirections, so callers never see the private class.
     */
    fun actionWelcomeFragmentToMicrophonePermissionFragment(NextDestinationArgs: PermissionDialogArgs): NavDirections =
        ActionWelcomeFragmentToMicrophonePermissionFragment(NextDestinationArgs)

    /**
     * Each global action delegates to MainNavDirections, so it uses the same action id and
     * argument bundle as from any other destination.
     */
    fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    fun actionGlobalToWelcomeFragment(): NavDirections = MainNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections = MainNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections = MainNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    fun actionGlobalToFeedbackFragment(): NavDirections = MainNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
