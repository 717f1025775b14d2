/*
 * Lets the user pick a wake-up time as the second step of the schedule flow and, on Done, turns
 * both stored times into scheduled reminders. The bed time is not picked on this screen: it is
 * read from the BedTimeHandler that the bed time screen wrote to. The wake-up time comes from this
 * screen's TimePicker and is stored through a WakeTimeHandler. Back navigates up, Later goes home
 * without saving, and Done saves the time, schedules the reminders and sets two flags before going
 * home.
 */
package com.dradavia.presentation.main.fragments.schedule

import android.os.Bundle
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.presentation.compound.TimePicker
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.extension.getCalendarInstance
import com.dradavia.util.extension.navigateSafe
import com.dradavia.util.extension.setTextPartColor
import com.dradavia.util.notification.local.model.reminders.BedTimeNotification
import com.dradavia.util.notification.local.model.reminders.WakeUpNotification

class ScheduleWakeUpFragment : BaseDaggerFragment(R.layout.schedule_wake_up_fragment) {

    /**
     * Read only inside handleDoneClicked, so it gives the bed time as stored at the moment Done is
     * pressed.
     */
    private val bedTimeHandler by lazy { IPreferences.TimeHandler.BedTimeHandler(sp) }
    private val wakeUpHandler by lazy { IPreferences.TimeHandler.WakeTimeHandler(sp) }

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
        initListeners()
    }

    private fun initViews() {
        requireView().findViewById<TextView>(R.id.tvScheduleWakeUpStep)?.setTextPartColor(0, 1, R.color.onahau)
        setSelectedTime()
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.mbScheduleWakeUpFragmentLater)?.setOnClickListener {
            // Uses the bed time screen's directions class, whose function delegates to
            // ScheduleNavDirections in the same way as this screen's own
            // actionGlobalScheduleToHomeFragment.
            findNavController().navigateSafe(ScheduleBedTimeFragmentDirections.actionGlobalScheduleToHomeFragment())
        }

        requireView().findViewById<MaterialButton>(R.id.mbScheduleBedtimeBack)?.setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<MaterialButton>(R.id.mbScheduleBedtimeDone)?.setOnClickListener {
            handleDoneClicked {
                findNavController().navigateSafe(ScheduleWakeUpFragmentDirections.actionGlobalScheduleToHomeFragment())
            }
        }
    }

    private fun setSelectedTime() {
        requireView().findViewById<TimePicker>(R.id.tpScheduleFragmentWakeUp)?.setSelectedHour(wakeUpHandler.hour)
        requireView().findViewById<TimePicker>(R.id.tpScheduleFragmentWakeUp)
            ?.setSelectedMinute(wakeUpHandler.minute)
    }

    // Saves the wake-up time, schedules both reminders and marks the setup as complete.
    internal fun handleDoneClicked(onHandled: () -> Unit) {
        // The wake-up time is written before the reminders are built, and the wake-up reminder
        // reads its hour and minute back from the handler. If the picker is not found, nothing is
        // saved or scheduled and onHandled is not called.
        requireView().findViewById<TimePicker>(R.id.tpScheduleFragmentWakeUp)?.let { tp ->
            wakeUpHandler.setDateTime(tp.hour, tp.minute)
            scheduleBedTimeNotification(bedTimeHandler.hour, bedTimeHandler.minute)
            scheduleWakeUpNotification(wakeUpHandler.hour, wakeUpHandler.minute)
            sp.isRemindersSetupComplete = true
            sp.isBedTimeEnabled = true
            onHandled()
        }
    }

    private fun scheduleBedTimeNotification(hour: Int, minute: Int) {
        // The trigger time is the epoch milliseconds of the Calendar that getCalendarInstance
        // returns for the given hour and minute. The title and body come from string resources.
        notificationManager.scheduleExactAllowIdleNotification(
                BedTimeNotification.create(
                        getCalendarInstance(hour, minute).timeInMillis,
                        getString(R.string.app_name),
                        getString(R.string.all_bed_time_notification_msg)
                )
        )
    }

    private fun scheduleWakeUpNotification(hour: Int, minute: Int) {
        // Unlike the bed time reminder, this one passes only the trigger time to create.
        notificationManager.scheduleExactAllowIdleNotification(
                WakeUpNotification.create(
                        getCalendarInstance(hour, minute).timeInMillis
                )
        )
    }
}
