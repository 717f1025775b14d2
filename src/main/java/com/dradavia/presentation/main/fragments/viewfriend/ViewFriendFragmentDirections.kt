/*
 * Builds the NavDirections that the view-friend screen navigates with. There is one local action
 * to the friend-name editor, and the rest are global actions that hand off to MainNavDirections.
 * The local action pairs a resource action ID with an arguments Bundle that is rebuilt each time
 * arguments is read. The constructor is private, so callers get directions only through the
 * companion's factory functions.
 */
package com.dradavia.presentation.main.fragments.viewfriend

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs
import java.io.Serializable

class ViewFriendFragmentDirections private constructor() {
  private data class ActionViewFriendFragmentToEditFriendNameFragment(
    val EditFriendNameArgs: EditFriendNameArgs
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_viewFriendFragment_to_editFriendNameFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Each read builds a new Bundle under the key "EditFriendNameArgs". The Parcelable branch
        // wins when both interfaces apply, and a class with neither throws
        // UnsupportedOperationException.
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
    /**
     * Returns the local action, tied to this screen's own action ID.
     * actionGlobalToEditFriendNameFragment takes the same argument type but is built by
     * MainNavDirections instead.
     */
    fun actionViewFriendFragmentToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        ActionViewFriendFragmentToEditFriendNameFragment(EditFriendNameArgs)

    /**
     * The global actions below add no logic of their own; each passes its argument unchanged to
     * the MainNavDirections function of the same name.
     */
    fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    /**
     * The global actions with no arguments return whatever MainNavDirections builds, with no
     * Bundle work done here.
     */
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
