/*
 * Pairs a context with a local notification manager for the weekly statistics reminder; resolve()
 * has an empty body, so calling it posts and schedules nothing.
 */
package com.dradavia.util.notification.local.resolver

import android.content.Context
import com.dradavia.util.notification.local.ILocalNotificationManager
import com.dradavia.util.notification.local.resolver.core.NotificationResolver

class WeeklyStatisticNotificationResolver(
    private val context: Context,
    private val notificationManager: ILocalNotificationManager,
) : NotificationResolver() {

    override fun resolve() {
    }

    private fun rescheduleNotification() {
    }
}
