package com.dradavia.domain.repository

import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.notifications.NotificationsEnabledModel

/**
 * Every call acts on the current user and reports its outcome through Result. The per-period
 * setters change one flag each, while setNotificationsEnabled sends a whole
 * NotificationsEnabledModel at once.
 */
interface INotificationsRepository {

    /**
     * Set Daily reminder notification enabled or disabled for the current user.
     * @param isEnabled true to enable, false to disable
     */
    suspend fun setDailyNotificationEnabled(isEnabled: Boolean): Result<Unit>

    /**
     * Set Weekly notification enabled or disabled for the current user.
     * @param isEnabled true to enable, false to disable
     */
    suspend fun setWeeklyNotificationEnabled(isEnabled: Boolean): Result<Unit>

    /**
     * Set Monthly notification enabled or disabled for the current user.
     * @param isEnabled true to enable, false to disable
     */
    suspend fun setMonthlyNotificationEnabled(isEnabled: Boolean): Result<Unit>

    /**
     * Add a notification token to the current user.
     * @param token token to add
     */
    suspend fun addToken(token: String):Result<Unit>

    /**
     * Remove a notification token from the current user.
     * @param token token to remove
     */
    suspend fun removeToken(token: String):Result<Unit>

    /**
     * Gets the list of notifications enabled for the current user.
     */
    suspend fun getNotificationEnabled(): Result<NotificationsEnabledModel>

    /**
     * Set the list of notifications enabled for the current user.
     */
    suspend fun setNotificationsEnabled(notificationsEnabledModel: NotificationsEnabledModel): Result<Unit>

    /**
     * Refresh the notification token for the current user.
     */
    suspend fun refreshToken():Result<Unit>
}
