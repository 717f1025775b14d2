/*
 * Runs three migration steps in a fixed order: it cancels three local notifications, refreshes the
 * push token, and sends the daily, weekly and monthly notification switches to the server. The
 * last two steps are each guarded by a migration preference flag. Each flag becomes true only when
 * the repository answers with Success, so a failed step is tried again on the next run, while a
 * finished step is skipped afterwards.
 */
package com.dradavia.domain.usecase.notificationmigration

import com.dradavia.data.Result
import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences
import com.dradavia.data.datasource.remote.remote.notifications.NotificationsEnabledModel
import com.dradavia.data.repository.notifications.NotificationsRepository
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.usecase.UseCase
import com.dradavia.util.notification.local.ILocalNotificationManager
import javax.inject.Inject

class NotificationMigrationUseCase @Inject constructor(
    private val notificationsRepository: NotificationsRepository,
    private val notificationManager: ILocalNotificationManager,
    private val migrationPrefs: IVersionMigrationPreferences,
    private val sp: IPreferences,
) : UseCase<NotificationMigrationUseCase.NotificationMigrationParams, Unit>() {

    class NotificationMigrationParams

    /**
     * Отмена локальных уведомлений, обновление push-токена и перенос гранулярных настроек уведомлений на сервер
     * */
    override suspend fun run(params: NotificationMigrationParams) {
        cancelPendingNotifications()
        refreshPushToken()
        migrateNotificationSettings()
    }

    private fun cancelPendingNotifications() {
        // Unlike the two steps below, this step has no guard flag and repeats on every run.
        notificationManager.cancelNotification(4098)
        notificationManager.cancelNotification(4099)
        notificationManager.cancelNotification(4100)
    }

    ///region refreshPushToken
    private suspend fun refreshPushToken() {
        if (!migrationPrefs.isFirebaseTokenActual) {
            // Stores the outcome of the refresh, so a failed refresh leaves the flag false and is
            // retried next time.
            migrationPrefs.isFirebaseTokenActual =
                notificationsRepository.refreshToken() is Result.Success
        }
    }
    ///endregion

    ///region migrateNotificationSettings
    private suspend fun migrateNotificationSettings() {
        // The switches are read from local preferences at call time, so the server receives
        // whatever values they hold on the first successful sync.
        if (!migrationPrefs.isNotificationSettingsSync)
            migrationPrefs.isNotificationSettingsSync = notificationsRepository
                .setNotificationsEnabled(
                    NotificationsEnabledModel(
                        sp.isDailyNotificationsEnabled,
                        sp.isWeeklyNotificationsEnabled,
                        sp.isMonthlyNotificationsEnabled
                    )
                ) is Result.Success
    }
    ///endregion
}
