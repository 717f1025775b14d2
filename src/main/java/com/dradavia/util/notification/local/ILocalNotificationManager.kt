/*
 * Declares scheduling and cancelling of local notifications by their integer id.
 */
package com.dradavia.util.notification.local

import com.dradavia.util.notification.local.model.LocalNotification

interface ILocalNotificationManager {
    fun cancelNotification(id: Int)
    fun scheduleExactAllowIdleNotification(notification: LocalNotification)
}
