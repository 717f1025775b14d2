/*
 * Builds the navigation requests that the home screen hands to a NavController. Each request pairs
 * an action id from the nav graph with an optional Bundle of arguments. The class cannot be
 * constructed, so callers use only the companion factories. Actions with no arguments come back as
 * ActionOnlyNavDirections. The two actions that take arguments use private data classes that pack
 * their single argument into a Bundle. The global actions forward to MainNavDirections, so the
 * home screen can reach shared destinations through this one class.
 */
package com.dradavia.presentation.main.fragments.home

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

class HomeFragmentDirections private constructor() {
  /**
   * Because this is a data class, two requests built with equal RecordingArgs compare equal and
   * share a hash code.
   */
  private data class ActionHomeFragmentToRecordingFragment(
    val RecordingArgs: RecordingArgs
  ) : NavDirections {
    /**
     * A fresh Bundle is built each time the property is read, so callers never share or mutate one
     * instance.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // RecordingArgs here is the property, so the check uses its runtime class
      if (Parcelable::class.java.isAssignableFrom(RecordingArgs::class.java)) {
        result.putParcelable("RecordingArgs", this.RecordingArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RecordingArgs::class.java)) {
        result.putSerializable("RecordingArgs", this.RecordingArgs as Serializable)
      } else {
        // The failure only surfaces when the arguments are read during navigation, not when the
        // factory builds the request.
        throw UnsupportedOperationException(RecordingArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    /**
     * Only needs to match an action defined from the home destination in the nav graph.
     */
    override val actionId: Int get() = R.id.action_homeFragment_to_recordingFragment
  }

  private data class ActionHomeFragmentToMicrophonePermissionFragment(
    val NextDestinationArgs: PermissionDialogArgs
  ) : NavDirections {
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is tested before Serializable, so an argument type that implements both is
      // always stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
        // The receiving destination must read the argument under this same key, or it will find
        // nothing in the Bundle.
        result.putParcelable("NextDestinationArgs", this.NextDestinationArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PermissionDialogArgs::class.java)) {
        result.putSerializable("NextDestinationArgs", this.NextDestinationArgs as Serializable)
      } else {
        throw UnsupportedOperationException(PermissionDialogArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

    override val actionId: Int get() = R.id.action_homeFragment_to_microphonePermissionFragment
  }

  /**
   * Every factory returns the NavDirections interface, so callers pass the result to navigate
   * without knowing which concrete class carries it.
   */
  companion object {
    /**
     * ActionOnlyNavDirections carries the action id with an empty argument Bundle.
     */
    fun actionHomeFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_settingsFragment)

    fun actionHomeFragmentToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        ActionHomeFragmentToRecordingFragment(RecordingArgs)

    fun actionHomeFragmentToShareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_shareFragment)

    fun actionHomeFragmentToCalibrationInfoFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_calibrationInfoFragment)

    fun actionHomeFragmentToScheduleNav(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_schedule_nav)

    fun actionHomeFragmentToRecordingSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_recordingSettingsFragment)

    fun actionHomeFragmentToResearchPermissionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_researchPermissionFragment)

    fun actionHomeFragmentToMicrophonePermissionFragment(NextDestinationArgs: PermissionDialogArgs): NavDirections
        = ActionHomeFragmentToMicrophonePermissionFragment(NextDestinationArgs)

    /**
     * The global actions are not home-specific, so they delegate to MainNavDirections and reuse
     * its argument packing.
     */
    fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
