/*
 * Maps each local notification model to the resolver that handles it, so callers can get a
 * NotificationResolver from INotificationResolverFactory and call resolve() without knowing the
 * concrete type. The injected context, analytics helper and local notification manager are passed
 * to each new resolver as it needs them.
 */
package com.dradavia.util.notification.local.resolver.factory

import android.content.Context
import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.notification.local.ILocalNotificationManager
import com.dradavia.util.notification.local.model.LocalNotification
import com.dradavia.util.notification.local.model.reminders.BedTimeNotification
import com.dradavia.util.notification.local.model.reminders.WakeUpNotification
import com.dradavia.util.notification.local.model.statistic.DailyStatisticNotification
import com.dradavia.util.notification.local.model.statistic.MonthlyStatisticNotification
import com.dradavia.util.notification.local.model.statistic.WeeklyStatisticNotification
import com.dradavia.util.notification.local.resolver.BedTimeNotificationResolver
import com.dradavia.util.notification.local.resolver.DailyStatisticNotificationResolver
import com.dradavia.util.notification.local.resolver.MonthlyStatisticNotificationResolver
import com.dradavia.util.notification.local.resolver.WakeUpNotificationResolver
import com.dradavia.util.notification.local.resolver.WeeklyStatisticNotificationResolver
import com.dradavia.util.notification.local.resolver.core.NotificationResolver
import javax.inject.Inject

/**
 * Holds no state besides the injected collaborators, and each create call builds a fresh resolver.
 */
class NotificationResolverFactory @Inject constructor(
    private val context: Context,
    private val analyticsHelper: IAnalyticsHelper,
    private val notificationManager: ILocalNotificationManager
) : INotificationResolverFactory {

    override fun create(notification: LocalNotification): NotificationResolver {
        // Picks by runtime type. The bed-time and wake-up resolvers get the notification itself,
        // while the three statistic resolvers get only the context and manager. Only the wake-up
        // resolver gets the analytics helper. Any other LocalNotification subtype throws
        // IllegalArgumentException, so a new model type needs its own branch here.
        return when (notification) {
            is BedTimeNotification -> BedTimeNotificationResolver(context, notification, notificationManager)
            is WakeUpNotification -> WakeUpNotificationResolver(context, notification, notificationManager, analyticsHelper)
            is DailyStatisticNotification -> DailyStatisticNotificationResolver(context, notificationManager)
            is WeeklyStatisticNotification -> WeeklyStatisticNotificationResolver(context, notificationManager)
            is MonthlyStatisticNotification -> MonthlyStatisticNotificationResolver(context, notificationManager)
            else -> throw IllegalArgumentException("Type of notification is not implemented!")
        }
    }
}
