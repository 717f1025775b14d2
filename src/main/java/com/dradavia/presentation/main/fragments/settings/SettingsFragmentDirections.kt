/*
 * Builds the navigation actions that can start from the settings screen, each as a NavDirections
 * value to hand to a NavController. Actions declared for this screen wrap a bare action id in
 * ActionOnlyNavDirections and carry no arguments. The global actions pass their argument objects
 * straight through to MainNavDirections, so both kinds can be reached from one place.
 */
package com.dradavia.presentation.main.fragments.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.dradavia.MainNavDirections
import com.dradavia.R
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

/**
 * The private constructor keeps the type from being instantiated, so callers use only the
 * companion functions, each of which returns a fresh NavDirections.
 */
class SettingsFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections holds just the action id, so its arguments bundle is empty; all five
     * screen-local actions follow this pattern.
     */
    fun actionSettingsFragmentToCoughMapFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_coughMapFragment)

    fun actionSettingsFragmentToDebugFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_debugFragment)

    fun actionSettingsFragmentToEditNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_editNameFragment)

    fun actionSettingsFragmentToStatisticNotificationSettings(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_statisticNotificationSettings)

    fun actionSettingsFragmentToDiagnosisNav(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_diagnosis_nav)

    /**
     * Global actions build no directions of their own: the result and any handling of the
     * arguments are whatever MainNavDirections returns for the same call.
     */
    fun actionGlobalToGeneralPermission(args: GeneralPermissionArgs): NavDirections =
        MainNavDirections.actionGlobalToGeneralPermission(args)

    fun actionGlobalToRecordingFragment(args: RecordingArgs): NavDirections =
        MainNavDirections.actionGlobalToRecordingFragment(args)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        MainNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections =
        MainNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(args: EditFriendNameArgs): NavDirections =
        MainNavDirections.actionGlobalToEditFriendNameFragment(args)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        MainNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(args: TestFragmentArgs): NavDirections =
        MainNavDirections.actionGlobalToTestFragment(args)
  }
}
