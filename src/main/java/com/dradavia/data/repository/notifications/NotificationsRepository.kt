/*
 * Keeps push-token registration and daily, weekly and monthly notification flags in step with a
 * remote configuration data source. refreshToken reads the device's Firebase Cloud Messaging token
 * and, if that succeeds, registers it through addToken. Token calls are wrapped in Dispatchers.IO.
 * Each single-type setter sends one type/flag pair to the server and copies the flag into local
 * preferences only when the server call returns Result.Success. setNotificationsEnabled sends all
 * three pairs in one call and leaves preferences untouched.
 */
package com.dradavia.data.repository.notifications

import com.google.firebase.messaging.FirebaseMessaging
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.notifications.INotificationConfigsRemoteDataSource
import com.dradavia.data.datasource.remote.remote.notifications.NotificationsEnabledModel
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.INotificationsRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.loge
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

class NotificationsRepository @Inject constructor(
    private val notificationsDataSource: INotificationConfigsRemoteDataSource,
    private val sp: IPreferences,
) : INotificationsRepository {

    override suspend fun refreshToken(): Result<Unit> = withContext(Dispatchers.IO) {
        // Every non-success token result becomes a TokenFetchException, while a successful fetch
        // returns whatever result addToken produces.
        when (val result = getPushToken()) {
            is Result.Success -> addToken(result.data)
            else -> Result.Error(Exceptions.TokenFetchException())
        }
    }

    override suspend fun addToken(token: String) = withContext(Dispatchers.IO) {
        notificationsDataSource.addToken(token)
    }

    override suspend fun removeToken(token: String) = withContext(Dispatchers.IO) {
        notificationsDataSource.removeToken(token)
    }

    override suspend fun setDailyNotificationEnabled(isEnabled: Boolean) =
        notificationsDataSource
            .setNotificationTypeEnabled(
                INotificationConfigsRemoteDataSource
                    .NotificationType
                    .Daily to isEnabled,
            )
            .also {
                // Writing preferences only after remote success means a failed request keeps the
                // old stored flag, so local state never claims a change the server rejected.
                if (it is Result.Success) {
                    sp.isDailyNotificationsEnabled = isEnabled
                }
            }

    override suspend fun setWeeklyNotificationEnabled(isEnabled: Boolean) =
        notificationsDataSource
            .setNotificationTypeEnabled(
                INotificationConfigsRemoteDataSource
                    .NotificationType
                    .Weekly to isEnabled,
            )
            .also {
                if (it is Result.Success) {
                    sp.isWeeklyNotificationsEnabled = isEnabled
                }
            }

    override suspend fun setMonthlyNotificationEnabled(isEnabled: Boolean) =
        notificationsDataSource
            .setNotificationTypeEnabled(
                INotificationConfigsRemoteDataSource
                    .NotificationType
                    .Monthly to isEnabled,
            )
            .also {
                if (it is Result.Success) {
                    sp.isMonthlyNotificationsEnabled = isEnabled
                }
            }

    override suspend fun getNotificationEnabled() =
        notificationsDataSource.getNotificationsEnabled()

    /**
     * This call does not update the local preference flags, and it runs on the caller's coroutine
     * context rather than switching to Dispatchers.IO.
     */
    override suspend fun setNotificationsEnabled(
        notificationsEnabledModel: NotificationsEnabledModel,
    ) = notificationsDataSource.setNotificationTypeEnabled(
        INotificationConfigsRemoteDataSource.NotificationType.Daily to
            notificationsEnabledModel.dailyEnabled,
        INotificationConfigsRemoteDataSource.NotificationType.Weekly to
            notificationsEnabledModel.weeklyEnabled,
        INotificationConfigsRemoteDataSource.NotificationType.Monthly to
            notificationsEnabledModel.monthlyEnabled,
    )

    /**
     * await suspends until the Firebase task finishes, and a failed task throws here.
     */
    private suspend fun getPushToken(): Result<String> = try {
        Result.Success(FirebaseMessaging.getInstance().token.await())
    } catch (e: Exception) {
        // Any exception is logged and turned into a Result.Error, so refreshToken gets a result
        // back instead of an exception.
        loge(e)
        Result.Error(Exceptions.TokenFetchException())
    }
}
