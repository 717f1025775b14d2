/*
 * Exposes the navigation actions for the diagnosis screen, each returned as NavDirections for a
 * caller to hand to the nav controller. Every function forwards to the function of the same name
 * on DiagnosisNavDirections and passes any argument object straight through, so changing a
 * destination or its arguments means changing DiagnosisNavDirections. The private constructor
 * leaves the companion object as the only way in.
 */
package com.dradavia.presentation.main.fragments.diagnosis

import androidx.navigation.NavDirections
import com.dradavia.DiagnosisNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

class DiagnosisFragmentDirections private constructor() {
  companion object {
    /**
     * DiagnosisFragment builds this same back action by calling DiagnosisNavDirections directly
     * rather than going through this object.
     */
    fun actionGlobalBack(): NavDirections = DiagnosisNavDirections.actionGlobalBack()

    fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        DiagnosisNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        DiagnosisNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        DiagnosisNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        DiagnosisNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections =
        DiagnosisNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        DiagnosisNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        DiagnosisNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        DiagnosisNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
