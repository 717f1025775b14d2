/*
 * Maps a LocalNotification to the NotificationResolver that will handle it.
 * LocalNotificationReceiver receives one of these through injection.
 */
package com.dradavia.util.notification.local.resolver.factory

import com.dradavia.util.notification.local.model.LocalNotification
import com.dradavia.util.notification.local.resolver.core.NotificationResolver

interface INotificationResolverFactory {

    fun create(notification: LocalNotification): NotificationResolver
}
