/*
 * Builds the NavDirections for every action that leaves the share screen. The two friend actions
 * carry one argument object packed into a Bundle. The doctor and friend share actions carry only
 * an action id. The global actions are passed straight through to MainNavDirections. Because the
 * constructor is private, callers use only the companion factories, and each arguments read builds
 * a fresh Bundle.
 */
package com.dradavia.presentation.main.fragments.share

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs
import com.dradavia.presentation.main.fragments.viewfriend.args.ViewFriendArgs
import java.io.Serializable

class ShareFragmentDirections private constructor() {
  /**
   * As a data class, two directions holding equal ViewFriendArgs compare equal.
   */
  private data class ActionShareFragmentToViewFriendFragment(
    val ViewFriendArgs: ViewFriendArgs
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_shareFragment_to_viewFriendFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // The branch depends on the declared class and not on the instance, so every call takes the
      // same path: Parcelable first, then Serializable, otherwise it fails.
      if (Parcelable::class.java.isAssignableFrom(ViewFriendArgs::class.java)) {
        // The key "ViewFriendArgs" must match the argument name the destination reads back.
        result.putParcelable("ViewFriendArgs", this.ViewFriendArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ViewFriendArgs::class.java)) {
        result.putSerializable("ViewFriendArgs", this.ViewFriendArgs as Serializable)
      } else {
        // This is reached only if ViewFriendArgs implements neither interface. It fails when the
        // Bundle is built, not when the directions object is created.
        throw UnsupportedOperationException(ViewFriendArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Uses the same packing rules as the view-friend action, but with the key "EditFriendNameArgs"
   * and its own action id.
   */
  private data class ActionShareFragmentToEditFriendNameFragment(
    val EditFriendNameArgs: EditFriendNameArgs
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_shareFragment_to_editFriendNameFragment

    override val arguments: Bundle get() {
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

  companion object {
    fun actionShareFragmentToViewFriendFragment(ViewFriendArgs: ViewFriendArgs): NavDirections =
        ActionShareFragmentToViewFriendFragment(ViewFriendArgs)

    /**
     * ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
     */
    fun actionShareFragmentToShareWithDoctorFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shareFragment_to_shareWithDoctorFragment)

    fun actionShareFragmentToShareWithFriendFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_shareFragment_to_shareWithFriendFragment)

    fun actionShareFragmentToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs):
        NavDirections = ActionShareFragmentToEditFriendNameFragment(EditFriendNameArgs)

    /**
     * Each global factory returns MainNavDirections' object unchanged, so these destinations can
     * be reached from this screen by the same names.
     */
    fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections = MainNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
