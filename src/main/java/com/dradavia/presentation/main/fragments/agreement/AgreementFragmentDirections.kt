/*
 * Builds the NavDirections objects used to navigate away from the agreement screen. Two local
 * actions need no arguments and only carry an action ID. The action to the microphone permission
 * screen carries a PermissionDialogArgs that is packed into a Bundle. Every global action simply
 * forwards to MainNavDirections. Callers use only the companion functions, because the private
 * constructor prevents creating an instance.
 */
package com.dradavia.presentation.main.fragments.agreement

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

class AgreementFragmentDirections private constructor() {
  /**
   * Being a data class, two directions holding equal PermissionDialogArgs compare equal and share
   * a hash code.
   */
  private data class ActionAgreementFragmentToMicrophonePermissionFragment(
    public val NextDestinationArgs: PermissionDialogArgs
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_agreementFragment_to_microphonePermissionFragment

    /**
     * A new Bundle is built on every read of arguments, so later changes to the args object appear
     * in the next read.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class PermissionDialogArgs, not the runtime instance, so
        // the same branch is taken on every call; the receiving screen must read the key
        // "NextDestinationArgs" with the matching getter.
        if (Parcelable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
          result.putParcelable("NextDestinationArgs", this.NextDestinationArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
          result.putSerializable("NextDestinationArgs", this.NextDestinationArgs as Serializable)
        } else {
          // This throws only when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(PermissionDialogArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionAgreementFragmentToCalibrationInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agreementFragment_to_calibrationInfoFragment)

    public fun actionAgreementFragmentToScheduleFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_agreementFragment_to_scheduleFragment)

    /**
     * Returns the private data class typed as plain NavDirections, so callers cannot reach
     * NextDestinationArgs directly.
     */
    public fun actionAgreementFragmentToMicrophonePermissionFragment(NextDestinationArgs:
        PermissionDialogArgs): NavDirections = ActionAgreementFragmentToMicrophonePermissionFragment(NextDestinationArgs)

    /**
     * Global actions delegate to MainNavDirections, so they use the same action IDs and argument
     * packing from any screen.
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
     * The parameter is named RecordingArgs but has the type TestFragmentArgs; it is passed through
     * unchanged.
     */
    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
