/*
 * Builds the NavDirections for app-wide navigation. Each companion function returns either an
 * ActionOnlyNavDirections that carries only an action id, or a private data class that holds one
 * argument object. When the navigator reads its arguments, that class packs the object into a
 * fresh Bundle under a fixed key. The packing checks at run time whether the declared argument
 * type is Parcelable or Serializable and throws UnsupportedOperationException if it is neither, so
 * a bad argument type fails only at navigation time. CalibrationNavDirections and
 * DiagnosisNavDirections forward to these functions.
 */
package com.dradavia

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs
import java.io.Serializable

/**
 * Only the companion's factory functions are meant to be used, so the class itself cannot be
 * instantiated.
 */
public class MainNavDirections private constructor() {
  /**
   * Holds the permission args until navigation; the destination must read them under the key
   * "PermissionArgs".
   */
  private data class ActionGlobalToGeneralPermission(
    public val PermissionArgs: GeneralPermissionArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_generalPermission

    /**
     * This is a getter, so each read builds a new Bundle from the stored args; changing one
     * returned Bundle has no effect on later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as
        // Parcelable. The test is on the declared class, not on the runtime object.
        if (Parcelable::class.java.isAssignableFrom(GeneralPermissionArgs::class.java)) {
          result.putParcelable("PermissionArgs", this.PermissionArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GeneralPermissionArgs::class.java)) {
          result.putSerializable("PermissionArgs", this.PermissionArgs as Serializable)
        } else {
          // Reached only when GeneralPermissionArgs implements neither interface. The message
          // mentions Enum, but enums already pass the Serializable branch, since every Java enum
          // is Serializable.
          throw UnsupportedOperationException(GeneralPermissionArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Stored in the Bundle under the key "RecordingArgs"; this is the same key the test-fragment
   * action uses.
   */
  private data class ActionGlobalToRecordingFragment(
    public val RecordingArgs: RecordingArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_recordingFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same order as for the permission args: the Parcelable branch wins over the Serializable
        // one.
        if (Parcelable::class.java.isAssignableFrom(RecordingArgs::class.java)) {
          result.putParcelable("RecordingArgs", this.RecordingArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecordingArgs::class.java)) {
          result.putSerializable("RecordingArgs", this.RecordingArgs as Serializable)
        } else {
          throw UnsupportedOperationException(RecordingArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The destination reads this value under the key "EditFriendNameArgs".
   */
  private data class ActionGlobalToEditFriendNameFragment(
    public val EditFriendNameArgs: EditFriendNameArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_editFriendNameFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EditFriendNameArgs::class.java)) {
          result.putParcelable("EditFriendNameArgs", this.EditFriendNameArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EditFriendNameArgs::class.java)) {
          result.putSerializable("EditFriendNameArgs", this.EditFriendNameArgs as Serializable)
        } else {
          throw UnsupportedOperationException(EditFriendNameArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The test destination reads its argument under the key "RecordingArgs".
   */
  private data class ActionGlobalToTestFragment(
    public val RecordingArgs: TestFragmentArgs
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_testFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The stored value is a TestFragmentArgs even though the property and the key are named
        // RecordingArgs; the type checks therefore test TestFragmentArgs.
        if (Parcelable::class.java.isAssignableFrom(TestFragmentArgs::class.java)) {
          result.putParcelable("RecordingArgs", this.RecordingArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TestFragmentArgs::class.java)) {
          result.putSerializable("RecordingArgs", this.RecordingArgs as Serializable)
        } else {
          throw UnsupportedOperationException(TestFragmentArgs::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Functions that take an argument wrap it without checking it; the Parcelable/Serializable test
   * happens only when arguments is read during navigation.
   */
  public companion object {
    public fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs):
        NavDirections = ActionGlobalToGeneralPermission(PermissionArgs)

    public fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        ActionGlobalToRecordingFragment(RecordingArgs)

    /**
     * Actions without arguments need no Bundle packing, so ActionOnlyNavDirections is enough; its
     * arguments are an empty Bundle.
     */
    public fun actionGlobalToWelcomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_welcomeFragment)

    public fun actionGlobalToAgreementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_agreementFragment)

    public fun actionGlobalToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_homeFragment)

    public fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs):
        NavDirections = ActionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    public fun actionGlobalToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_feedbackFragment)

    public fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        ActionGlobalToTestFragment(RecordingArgs)
  }
}
