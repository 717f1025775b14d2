/*
 * Builds the navigation actions for the bed time screen as factory functions on a companion
 * object; the private constructor stops the class from being instantiated. The one action specific
 * to this screen wraps an action id in ActionOnlyNavDirections, which carries no arguments. Every
 * other function forwards to the matching function in ScheduleNavDirections and hands any argument
 * object through unchanged, so the global actions reachable from this screen are defined in one
 * place.
 */
package com.dradavia.presentation.main.fragments.schedule

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dradavia.R
import com.dradavia.ScheduleNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

class ScheduleBedTimeFragmentDirections private constructor() {
  companion object {
    /**
     * Used by the Next button in ScheduleBedTimeFragment after the bed time has been saved.
     */
    fun actionScheduleBedTimeFragmentToScheduleWakeUpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleBedTimeFragment_to_scheduleWakeUpFragment)

    /**
     * Used by the Later buttons in both ScheduleBedTimeFragment and ScheduleWakeUpFragment.
     */
    fun actionGlobalScheduleToHomeFragment(): NavDirections =
        ScheduleNavDirections.actionGlobalScheduleToHomeFragment()

    fun actionGlobalToGeneralPermission(PermissionArgs: GeneralPermissionArgs): NavDirections =
        ScheduleNavDirections.actionGlobalToGeneralPermission(PermissionArgs)

    fun actionGlobalToRecordingFragment(RecordingArgs: RecordingArgs): NavDirections =
        ScheduleNavDirections.actionGlobalToRecordingFragment(RecordingArgs)

    fun actionGlobalToWelcomeFragment(): NavDirections =
        ScheduleNavDirections.actionGlobalToWelcomeFragment()

    fun actionGlobalToAgreementFragment(): NavDirections =
        ScheduleNavDirections.actionGlobalToAgreementFragment()

    fun actionGlobalToHomeFragment(): NavDirections =
        ScheduleNavDirections.actionGlobalToHomeFragment()

    fun actionGlobalToEditFriendNameFragment(EditFriendNameArgs: EditFriendNameArgs): NavDirections =
        ScheduleNavDirections.actionGlobalToEditFriendNameFragment(EditFriendNameArgs)

    fun actionGlobalToFeedbackFragment(): NavDirections =
        ScheduleNavDirections.actionGlobalToFeedbackFragment()

    fun actionGlobalToTestFragment(RecordingArgs: TestFragmentArgs): NavDirections =
        ScheduleNavDirections.actionGlobalToTestFragment(RecordingArgs)
  }
}
