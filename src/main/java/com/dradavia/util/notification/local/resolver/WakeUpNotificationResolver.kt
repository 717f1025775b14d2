/*
 * Handles a fired wake-up reminder by scheduling the next one a day after this one's own time,
 * then ending any running cough tracking. The reschedule happens first and regardless of the
 * service state, so the daily chain continues even when nothing is tracking.
 */
package com.dradavia.util.notification.local.resolver

import android.content.Context
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.notification.local.ILocalNotificationManager
import com.dradavia.util.notification.local.model.reminders.WakeUpNotification
import com.dradavia.util.notification.local.resolver.core.NotificationResolver
import com.dradavia.util.service.cough.CoughTrackingService
import java.util.concurrent.TimeUnit

class WakeUpNotificationResolver(
    private val context: Context,
    private val notification: WakeUpNotification,
    private val notificationManager: ILocalNotificationManager,
    private val analyticsHelper: IAnalyticsHelper
) : NotificationResolver() {

    override fun resolve() {
        rescheduleNotification()

        if (CoughTrackingService.isRunning()) {
            // The stop event is logged only when tracking was actually running, and before the
            // stop call.
            analyticsHelper.logEvent(
                AnalyticsHelper.Event.BEDTIME_STOP
            )

            CoughTrackingService.stop(context)
        }
    }

    private fun rescheduleNotification() {
        notificationManager.scheduleExactAllowIdleNotification(
                WakeUpNotification.create(
                        time = notification.time + TimeUnit.DAYS.toMillis(1)
                )
        )
    }

}
