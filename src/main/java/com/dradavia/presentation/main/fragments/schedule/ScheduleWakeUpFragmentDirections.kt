/*
 * Holds the navigation actions for the wake-up screen as companion-object factories behind a
 * private constructor. Unlike the other schedule direction classes, it has no action specific to
 * its screen, so ActionOnlyNavDirections and R are not imported. Every function is a global action
 * forwarded to ScheduleNavDirections with its argument passed through unchanged.
 */
package com.dradavia.presentation.main.fragments.schedule

import androidx.navigation.NavDirections
import com.dradavia.ScheduleNavDirections
import com.dradavia.presentation.main.fragments.name.friend.args.EditFriendNameArgs
import com.dradavia.presentation.main.fragments.permissions.general.GeneralPermissionArgs
import com.dradavia.presentation.main.fragments.recording.args.RecordingArgs
import com.dradavia.presentation.main.fragments.test.args.TestFragmentArgs

class ScheduleWakeUpFragmentDirections private constructor() {
  companion object {
    /**
     * Used by the Done button once handleDoneClicked has saved the times and scheduled the
     * reminders. The Later button on this screen reaches the same action through
     * ScheduleBedTimeFragmentDirections.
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
