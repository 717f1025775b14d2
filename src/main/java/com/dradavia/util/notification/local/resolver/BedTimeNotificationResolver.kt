/*
 * Handles a fired bedtime reminder by first scheduling the same reminder one day later and then
 * posting it as a system notification on the reminders channel. The follow-up keeps the title and
 * content and is timed from the fired notification's own time rather than the current clock, so
 * each one lands exactly a day after the previous one. Tapping the posted notification opens
 * MainActivity with a bedtime extra, and the notification then dismisses itself.
 */
package com.dradavia.util.notification.local.resolver

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.dradavia.R
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.extension.addFlagWithImmutable
import com.dradavia.util.notification.ChannelModel
import com.dradavia.util.notification.NotificationUtils
import com.dradavia.util.notification.local.ILocalNotificationManager
import com.dradavia.util.notification.local.model.reminders.BedTimeNotification
import com.dradavia.util.notification.local.resolver.core.NotificationResolver
import java.util.concurrent.TimeUnit

class BedTimeNotificationResolver(
        private val context: Context,
        private val notification: BedTimeNotification,
        private val notificationManager: ILocalNotificationManager
) : NotificationResolver() {

    override fun resolve() {
        rescheduleNotification()

        // This local val shadows the ILocalNotificationManager field for the rest of resolve(). If
        // the system service is missing, the post is skipped, but the follow-up has already been
        // scheduled.
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The notification id is also the PendingIntent request code in getActionIntent, so each
        // reminder id gets its own tap intent.
        notificationManager?.notify(
                notification.id,
                NotificationUtils()
                        .getBuilder(context, notificationManager, ChannelModel.RemindersChannelModel())
                        .setContentTitle(notification.title)
                        .setContentText(notification.content)
                        .setSmallIcon(R.drawable.ic_logo_colored_64dp)
                        .setContentIntent(getActionIntent())
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .build()
        )
    }

    private fun rescheduleNotification() {
        notificationManager.scheduleExactAllowIdleNotification(
                BedTimeNotification.create(
                        notification.time + TimeUnit.DAYS.toMillis(1),
                        notification.title,
                        notification.content,
                        0
                )
        )
    }

    /**
     * 提醒按下後進入BedTime畫面
     */
    private fun getActionIntent(): PendingIntent =
        PendingIntent.getActivity(
            context,
            notification.id,
            Intent(
                context,
                MainActivity::class.java
            ).apply {
                // With request code notification.id and FLAG_UPDATE_CURRENT, a matching existing
                // PendingIntent has its extras replaced by these.
                putExtra("bed_time_request", "")
            },
            addFlagWithImmutable(PendingIntent.FLAG_UPDATE_CURRENT)
        )
}
