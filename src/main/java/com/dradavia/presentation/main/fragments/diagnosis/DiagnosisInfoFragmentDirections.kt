/*
 * Builds the navigation actions available from the diagnosis intro screen. Only
 * actionDiagnosisInfoFragmentToDiagnosisFragment is defined here, as an ActionOnlyNavDirections
 * that carries the action id and no arguments. Every other function forwards to the function of
 * the same name on DiagnosisNavDirections and passes its argument through. The private constructor
 * leaves the companion object as the only entry point.
 */
package com.dradavia.presentation.main.fragments.diagnosis

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.DiagnosisNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

class DiagnosisInfoFragmentDirections private constructor() {
  companion object {
    /**
     * Because ActionOnlyNavDirections carries an empty argument bundle, the diagnosis screen it
     * opens receives nothing from here, and the id must match an action declared in the navigation
     * resources.
     */
    fun actionDiagnosisInfoFragmentToDiagnosisFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_diagnosisInfoFragment_to_diagnosisFragment)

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
