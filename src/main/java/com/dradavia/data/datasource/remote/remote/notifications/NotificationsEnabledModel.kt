/*
 * Holds the three period flags read back from remote settings.
 */
package com.dradavia.data.datasource.remote.remote.notifications

data class NotificationsEnabledModel(
    val dailyEnabled: Boolean,
    val weeklyEnabled: Boolean,
    val monthlyEnabled: Boolean
)
