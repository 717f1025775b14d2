/*
 * Shows and edits two recording modes, 24-hour recording and a bedtime schedule, along with the
 * bedtime and wake-up times. initView wires the click listeners first and then paints the switches
 * and time labels from the flags and times read from sp. Each toggle writes its new flag to sp,
 * refreshes its group of views and logs an analytics event. It then either starts or stops
 * CoughTrackingService, or schedules or cancels the two reminder notifications. Turning one mode
 * on switches the other off. The time rows open a TimePickerDialog whose choice is stored through
 * a TimeHandler before the matching reminder is rescheduled.
 */
package com.dradavia.presentation.main.fragments.settings

import android.app.TimePickerDialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController

import com.dradavia.R
import com.dradavia.domain.preferences.IPreferences.TimeHandler
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.extension.getCalendarInstance
import com.dradavia.util.extension.showCustomShort
import com.dradavia.util.extension.time
import com.dradavia.util.notification.local.model.reminders.BedTimeNotification
import com.dradavia.util.notification.local.model.reminders.WakeUpNotification
import com.dradavia.util.service.cough.CoughTrackingService

class RecordingSettingsFragment : BaseDaggerFragment(R.layout
    .recording_settings_fragment) {

    /**
     * Holds the dialog most recently opened by handleTimePicker; each new picker replaces the
     * reference, and onDestroyView dismisses whichever one is stored.
     */
    private var timePicker: TimePickerDialog? = null

    /**
     * Lazy, so the handler is built from sp on first access rather than when the fragment is
     * constructed; the same applies to wakeUpHandler.
     */
    private val bedTimeHandler: TimeHandler by lazy {
        TimeHandler.BedTimeHandler(sp)
    }

    private val wakeUpHandler: TimeHandler by lazy {
        TimeHandler.WakeTimeHandler(sp)
    }

    /**
     * Order matters: setOnClickListener marks a view clickable, so initViews must run after
     * initListeners for its isClickable changes on the time rows to take effect while bedtime is
     * off.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initListeners()
        initViews()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so coming back from another screen or from the background counts
        // as another open.
        analyticsHelper.logEvent(AnalyticEvent.RecordingSettingsOpen)
    }

    override fun onDestroyView() {
        // Dismisses and drops the dialog so it does not outlive the view it was created for.
        timePicker?.dismiss()
        timePicker = null
        super.onDestroyView()
    }

    private fun initViews() {
        // The 24-hour switch is shown as on only when both flags hold; for example, experimental
        // true with calibration false renders it off.
        val isExperimentalEnabled = sp.isExperimentalEnabled && sp.isCalibrationComplete
        setFullTimeRecordingEnabled(isEnabled = isExperimentalEnabled)
        setBedtimeRecordingEnabled(isEnabled = sp.isBedTimeEnabled)
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettingsBedtimeTime
        )?.time(
            bedTimeHandler.hour,
            bedTimeHandler.minute
        )
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettingsWakeUpTime
        )?.time(
            wakeUpHandler.hour,
            wakeUpHandler.minute
        )
    }

    private fun initListeners() {
        requireView().findViewById<AppCompatImageView>(
            R.id.ivEditNameScreenBack
        )?.setOnClickListener {
            findNavController().navigateUp()
        }

        requireView().findViewById<ConstraintLayout>(
            R.id.clRecordingSettings24RecordingContainer
        )?.setOnClickListener {
            // Without completed calibration a tap only shows the toast and returns, so no
            // preference, service or reminder changes.
            if (sp.isCalibrationComplete.not()) {
                requireContext().showCustomShort(R.layout
                    .calibrate_app_toast_layout)
                return@setOnClickListener
            }
            (!sp.isExperimentalEnabled).let {
                sp.isExperimentalEnabled = it
                handleExperimentalStateChanged(it)
                handleBedtimeStateChanged(it.not())
            }
        }

        requireView().findViewById<ConstraintLayout>(
            R.id.clRecordingSettingsBedTimeContainer
        )?.setOnClickListener {
            (!sp.isBedTimeEnabled).let {
                handleBedtimeStateChanged(it)
                if (it) handleExperimentalStateChanged(false)
            }
        }

        requireView().findViewById<LinearLayout>(
            R.id.llRecordingSettingsBedTimeContainer
        )?.setOnClickListener {
            // Reachable by tapping only while bedtime is enabled, because
            // setBedtimeRecordingEnabled clears isClickable on this row otherwise.
            handleTimePicker(
                timeHandler = bedTimeHandler,
                holder = requireView().findViewById(R.id
                    .tvRecordingSettingsBedtimeTime)
            ) { hour, minute ->
                analyticsHelper.logEvent(AnalyticsHelper.Event.BEDTIME_TIME_CHANGED)
                scheduleBedTimeNotification(hour, minute)
            }
        }

        requireView().findViewById<LinearLayout>(
            R.id.llRecordingSettingsWakeUpContainer
        )?.setOnClickListener {
            // Unlike the bedtime row, picking a wake-up time logs no analytics event; it only
            // stores the time and reschedules the wake-up reminder.
            handleTimePicker(
                timeHandler = wakeUpHandler,
                holder = requireView().findViewById(R.id
                    .tvRecordingSettingsWakeUpTime)
            ) { hour, minute -> scheduleWakeUpNotification(hour, minute) }
        }
    }

    /**
     * Updates only the views: it checks the switch and enables or dims the title and subtitle,
     * leaving sp and the service untouched.
     */
    private fun setFullTimeRecordingEnabled(isEnabled: Boolean) {
        requireView().findViewById<SwitchCompat>(
            R.id.scRecordingSettings24
        )?.isChecked = isEnabled
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettings24Title
        )?.isEnabled = isEnabled
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettings24Subtitle
        )?.isEnabled = isEnabled
    }

    /**
     * Besides dimming the labels, clearing isClickable on both time rows stops the pickers from
     * opening by tap while bedtime is off.
     */
    private fun setBedtimeRecordingEnabled(isEnabled: Boolean) {
        requireView().findViewById<SwitchCompat>(
            R.id.scRecordingSettingsBedtime
        )?.isChecked = isEnabled
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettingsBedtimeTitle
        )?.isEnabled = isEnabled
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettingsBedtimeSubtitle
        )?.isEnabled = isEnabled
        requireView().findViewById<LinearLayout>(
            R.id.llRecordingSettingsBedTimeContainer
        )?.isClickable = isEnabled
        requireView().findViewById<AppCompatTextView>(
            R.id.tvRecordingSettingsBedtimeTimeTitle
        )?.isEnabled = isEnabled
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettingsBedtimeTime
        )?.isEnabled = isEnabled
        requireView().findViewById<LinearLayout>(
            R.id.llRecordingSettingsWakeUpContainer
        )?.isClickable = isEnabled
        requireView().findViewById<AppCompatTextView>(
            R.id.tvRecordingSettingsWakeUoTimeTitle
        )?.isEnabled = isEnabled
        requireView().findViewById<TextView>(
            R.id.tvRecordingSettingsWakeUpTime
        )?.isEnabled = isEnabled
    }

    /**
     * Persists the flag, mirrors it in the views, then either starts CoughTrackingService in the
     * foreground or stops it.
     */
    private fun handleExperimentalStateChanged(isEnabled: Boolean) {
        sp.isExperimentalEnabled = isEnabled
        setFullTimeRecordingEnabled(isEnabled = isEnabled)

        if (isEnabled) {
            analyticsHelper.logEvent(AnalyticEvent.RecordingEnabled)
            CoughTrackingService.startForeground(requireContext())
        } else {
            analyticsHelper.logEvent(AnalyticEvent.RecordingDisabled)
            CoughTrackingService.stop(requireContext())
        }
    }

    private fun handleBedtimeStateChanged(isEnabled: Boolean) {
        sp.isBedTimeEnabled = isEnabled
        setBedtimeRecordingEnabled(isEnabled = isEnabled)
        // isRemindersSetupComplete always follows the bedtime flag, so disabling bedtime also
        // marks reminder setup as incomplete.
        sp.isRemindersSetupComplete = isEnabled

        if (isEnabled) {
            analyticsHelper.logEvent(AnalyticEvent.BedtimeNotificationScheduled)
            // Both reminders are scheduled from the stored handler times, so re-enabling restores
            // whichever times were last picked.
            scheduleBedTimeNotification(bedTimeHandler.hour, bedTimeHandler.minute)
            scheduleWakeUpNotification(wakeUpHandler.hour, wakeUpHandler.minute)
        } else {
            analyticsHelper.logEvent(AnalyticEvent.BedtimeNotificationUnscheduled)
            cancelNotifications()
        }
    }

    private fun handleTimePicker(
        timeHandler: TimeHandler,
        holder: TextView,
        onTimeSelected: (Int, Int) -> Unit
    ) {
        // The dialog opens at the stored time in 24-hour format. It is kept in a field so
        // onDestroyView can dismiss and drop it.
        timePicker = TimePickerDialog(
            requireContext(),
            { _, hour, minute ->
                timeHandler.setDateTime(hour, minute)
                // The pick has already been saved through setDateTime, so the label and the
                // caller's callback use the same values; for example, choosing 22:30 stores, shows
                // and then schedules 22:30.
                holder.time(hour, minute)
                onTimeSelected(hour, minute)
            },
            timeHandler.hour, timeHandler.minute, true
        ).apply { show() }
    }

    /**
     * The trigger time is getCalendarInstance(hour, minute) in milliseconds; the notification also
     * carries the app name and the bedtime message string.
     */
    private fun scheduleBedTimeNotification(hour: Int, minute: Int) {
        notificationManager.scheduleExactAllowIdleNotification(
            BedTimeNotification.create(
                getCalendarInstance(hour, minute).timeInMillis,
                getString(R.string.app_name),
                getString(R.string.all_bed_time_notification_msg)
            )
        )
    }

    /**
     * Unlike the bedtime reminder, the wake-up notification is created from the trigger time
     * alone.
     */
    private fun scheduleWakeUpNotification(hour: Int, minute: Int) {
        notificationManager.scheduleExactAllowIdleNotification(
            WakeUpNotification.create(
                getCalendarInstance(hour, minute).timeInMillis
            )
        )
    }

    /**
     * Called only when bedtime turns off; it removes the reminders and leaves the recording
     * service to handleExperimentalStateChanged.
     */
    private fun cancelNotifications() {
        // Ids of the scheduled reminder notifications
        notificationManager.cancelNotification(4096)
        notificationManager.cancelNotification(4097)
    }
}
