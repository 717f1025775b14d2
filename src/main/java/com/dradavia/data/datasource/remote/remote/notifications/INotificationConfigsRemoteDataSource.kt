/*
 * Declares suspend operations for storing device tokens and per-period notification flags
 * remotely, each returning its outcome as a Result.
 */
package com.dradavia.data.datasource.remote.remote.notifications

import com.dradavia.data.Result

interface INotificationConfigsRemoteDataSource {
    sealed class NotificationType(val type: String) {
        object Daily : NotificationType("daily_enabled")
        object Weekly : NotificationType("weekly_enabled")
        object Monthly : NotificationType("monthly_enabled")
    }

    suspend fun addToken(token: String): Result<Unit>
    suspend fun removeToken(token: String): Result<Unit>
    /**
     * Takes several type and flag pairs so they are written in one call.
     */
    suspend fun setNotificationTypeEnabled(
        vararg type: Pair<NotificationType, Boolean>
    ): Result<Unit>

    suspend fun getNotificationsEnabled(): Result<NotificationsEnabledModel>
}
