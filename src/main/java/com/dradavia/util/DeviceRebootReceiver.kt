/*
 * Reacts to the boot-completed broadcast by reading the saved preferences. It restarts the cough
 * tracking foreground service when the restartRecordingService flag is set, and re-arms the bed
 * time and wake up reminders. Each step checks its own flag, so the service restart and the
 * reminders do not depend on each other.
 */
package com.dradavia.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dradavia.R
import com.dradavia.data.datasource.local.preferences.Preferences
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.util.extension.getCalendarInstance
import com.dradavia.util.notification.local.LocalNotificationManager
import com.dradavia.util.notification.local.model.reminders.BedTimeNotification
import com.dradavia.util.notification.local.model.reminders.WakeUpNotification
import com.dradavia.util.service.cough.CoughTrackingService

/**
 * NOTE: To trigger this receiver use
 * adb shell am broadcast -a android.intent.action.BOOT_COMPLETED
 */
class DeviceRebootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Any other action, or a null context, is ignored.
        if (intent?.action == Intent.ACTION_BOOT_COMPLETED && context != null) {
            val sp: IPreferences = Preferences(context)
            if (sp.restartRecordingService) CoughTrackingService.startForeground(context)
            rescheduleNotifications(context, sp)
        }
    }

    private fun rescheduleNotifications(context: Context, sp: IPreferences) {
        val lnm = LocalNotificationManager(context)
        // Both reminders, bed time and wake up, are scheduled only when bed time is enabled, so
        // with it off neither one is set.
        if (sp.isBedTimeEnabled) {
            val hnd = IPreferences.TimeHandler.BedTimeHandler(sp)
            // The handler's stored hour and minute build the calendar whose millisecond time
            // becomes the trigger time.
            val cal = getCalendarInstance(hnd.hour, hnd.minute)
            lnm.scheduleExactAllowIdleNotification(
                BedTimeNotification.create(
                    time = cal.timeInMillis,
                    title = context.getString(R.string.app_name),
                    content = context.getString(R.string.all_bed_time_notification_msg)
                )
            )
            val wakeHnd = IPreferences.TimeHandler.WakeTimeHandler(sp)
            val wakeUpCal = getCalendarInstance(wakeHnd.hour, wakeHnd.minute)
            lnm.scheduleExactAllowIdleNotification(
                WakeUpNotification.create(
                    time = wakeUpCal.timeInMillis
                )
            )
        }
    }
}
