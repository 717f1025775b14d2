/*
 * Holds a statistic notification's raw type string, title and message; an unknown type resolves to
 * Daily.
 */
package com.dradavia.util.notification.remote.statistic

data class StatisticNotificationModel(
    private val type: String,
    val title: String,
    val message: String,
) {
    fun getStatisticNotificationType(): StatisticNotificationType =
        StatisticNotificationType.fromString(type) ?: StatisticNotificationType.Daily
}
