/*
 * Supplies the navigation actions for the schedule info screen as companion-object factories;
 * because of the private constructor, callers only use the static functions. The one action
 * specific to this screen is an ActionOnlyNavDirections with no arguments, and it leads to the bed
 * time screen. All the other functions delegate to ScheduleNavDirections and pass their argument
 * objects through as given, so these global actions match those on the bed time and wake-up
 * direction classes.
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

class ScheduleInfoFragmentDirections private constructor() {
  companion object {
    /**
     * Called from the Start button of ScheduleInfoFragment after the ScheduleReminderOpen event
     * has been logged.
     */
    fun actionScheduleInfoFragmentToScheduleBedTimeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_scheduleInfoFragment_to_scheduleBedTimeFragment)

    /**
     * Called from the Later button of ScheduleInfoFragment; it resolves to the same global action
     * as the other Later buttons in the schedule flow.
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
