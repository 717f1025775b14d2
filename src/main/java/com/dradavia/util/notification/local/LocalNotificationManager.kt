/*
 * Turns local notifications into exact wall-clock alarms that broadcast to
 * LocalNotificationReceiver. Scheduling builds a broadcast PendingIntent keyed by the
 * notification's id, puts the parcelled notification in a Bundle inside it, and registers it as an
 * RTC_WAKEUP alarm at the notification's time. Cancelling rebuilds a PendingIntent with the same
 * request code and receiver class. Extras play no part in PendingIntent matching, so that is
 * enough for AlarmManager to find the scheduled alarm and drop it.
 */
package com.dradavia.util.notification.local

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.dradavia.util.extension.format
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.addFlagWithImmutable
import com.dradavia.util.notification.local.model.LocalNotification
import javax.inject.Inject

@SuppressLint("InlinedApi", "UnspecifiedImmutableFlag")
class LocalNotificationManager @Inject constructor(private val context: Context): ILocalNotificationManager {
    private val manager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    override fun scheduleExactAllowIdleNotification(notification: LocalNotification) {
        logd("scheduleExactAllowIdleNotification: id = ${notification.id}, time = ${notification.time.format("yyyy MMM EEE dd HH:mm:ss")}")
        val pendingIntent = createLocalNotificationPendingIntent(notification)

        // From API 23, setExactAndAllowWhileIdle lets the alarm fire during Doze. Older devices
        // only have setExact.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notification.time, pendingIntent)
        } else {
            manager.setExact(AlarmManager.RTC_WAKEUP, notification.time, pendingIntent)
        }
    }

    override fun cancelNotification(id: Int) {
        Log.d(TAG, "Canceled: $id")
        // No extras are needed here, because only the id and receiver component identify the alarm
        // that scheduleExactAllowIdleNotification registered.
        manager.cancel(
            PendingIntent.getBroadcast(
                context,
                id,
                Intent(context.applicationContext, LocalNotificationReceiver::class.java),
                addFlagWithImmutable(PendingIntent.FLAG_UPDATE_CURRENT)
            )
        )
    }

    /**
     * With usePut false, the intent carries no payload. The receiver would then find no
     * notification and do nothing.
     */
    private fun createLocalNotificationPendingIntent(data: LocalNotification, usePut: Boolean = true): PendingIntent {
        val intent = Intent(context.applicationContext, LocalNotificationReceiver::class.java)?.also {
           if (usePut) it.putExtra(EXTRA_LOCAL_NOTIFICATION_BUNDLE, Bundle().apply { putParcelable(EXTRA_LOCAL_NOTIFICATION_DATA, data) })
        }

        // Using the id as the request code means that scheduling the same id again matches the
        // earlier PendingIntent. The new alarm then replaces the earlier one instead of adding a
        // second.
        return PendingIntent.getBroadcast(context, data.id, intent, addFlagWithImmutable(PendingIntent.FLAG_UPDATE_CURRENT))
    }

    companion object {
        private const val TAG = "NotificationManager"
        /**
         * These keys are shared with LocalNotificationReceiver, which reads the Bundle and then
         * the notification using them.
         */
        const val EXTRA_LOCAL_NOTIFICATION_BUNDLE = "extra_local_notification_bundle"
        const val EXTRA_LOCAL_NOTIFICATION_DATA = "extra_local_notification_data"
    }
}
