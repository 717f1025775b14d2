/*
 * Receives remote push messages, turns them into system notifications and sends refreshed push
 * tokens to the notifications repository. Dagger fills the injected fields in onCreate. A
 * ServiceLifecycleDispatcher gives the service a Lifecycle, so the token upload can run in
 * lifecycleScope. Incoming data is read by fixed keys. An openURL entry yields a notification that
 * opens MainActivity with that URL. A type of statistic yields a notification whose ID and tap
 * action come from the statistic type.
 */
package com.dradavia.util.notification.remote

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dradavia.R
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.preferences.versionmigration.IVersionMigrationPreferences
import com.dradavia.domain.repository.INotificationsRepository
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.extension.addFlagWithImmutable
import com.dradavia.util.extension.logd
import com.dradavia.util.notification.ChannelModel
import com.dradavia.util.notification.NotificationUtils
import com.dradavia.util.notification.remote.statistic.StatisticNotificationModel
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.launch

class FirebasePushNotificationsService : FirebaseMessagingService(), LifecycleOwner {

    /**
     * Set by AndroidInjection.inject in onCreate; reading it before then throws
     * UninitializedPropertyAccessException, as with any unset lateinit.
     */
    @Inject
    protected lateinit var notificationsRepository: INotificationsRepository

    @Inject
    protected lateinit var migrationPrefs: IVersionMigrationPreferences

    // trick to make service up lifecycle
    private val lifecycleDispatcher = ServiceLifecycleDispatcher(this)

    override fun onCreate() {
        // Injection comes first so both lateinit fields are set before anything else in the
        // service uses them.
        AndroidInjection.inject(this)
        // Each dispatcher call goes before its super call, as the PreSuper methods of
        // ServiceLifecycleDispatcher expect; this one moves the lifecycle to CREATED.
        lifecycleDispatcher.onServicePreSuperOnCreate()
        super.onCreate()
    }

    override fun onStart(intent: Intent?, startId: Int) {
        lifecycleDispatcher.onServicePreSuperOnStart()
        super.onStart(intent, startId)
    }

    override fun onDestroy() {
        // Moves the lifecycle to DESTROYED, which cancels any token upload still running in
        // lifecycleScope.
        lifecycleDispatcher.onServicePreSuperOnDestroy()
        super.onDestroy()
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        logd("onMessageReceived. message = $message")

        // The URL and type branches are independent, so one message carrying both keys shows two
        // notifications; title and body may be null in this branch.
        message.data[DATA_KEY_URL]?.let { url ->
            showUrlNotification(message.notification?.title, message.notification?.body, url)
        }
        message.data[DATA_KEY_TYPE]?.let { type ->
            when (type) {
                // Any other type value matches no branch of the when and is ignored.
                TYPE_STATISTIC -> {
                    val statisticType = message.data[DATA_KEY_STATISTIC_TYPE]
                    val title = message.notification?.title
                    val body = message.notification?.body

                    // A statistic push that lacks the statistic type, title or body is dropped
                    // without showing anything.
                    if (statisticType != null && title != null && body != null) {
                        val model = StatisticNotificationModel(statisticType, title, body)
                        showStatisticNotification(model)
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        lifecycleScope.launch {
            val result = notificationsRepository.addToken(token)
            // Only Result.Success marks the token as actual; any other result stores false, so the
            // flag follows the latest upload attempt.
            migrationPrefs.isFirebaseTokenActual = result is Result.Success
        }
        logd("onNewToken")
    }

    private fun showUrlNotification(title: String?, msg: String?, url: String) {
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let { manager ->
            val utils = NotificationUtils()
            // The fixed PUSH_NOTIFICATION_ID means each new URL push replaces the previous one
            // instead of stacking.
            manager.notify(
                PUSH_NOTIFICATION_ID,
                utils.getBuilder(this, manager, ChannelModel.GeneralPushNotificationsChannel())
                    .setContentTitle(title)
                    .setContentText(msg)
                    .setSmallIcon(R.drawable.ic_logo_colored_64dp)
                    .setContentIntent(getActionIntent(url))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .build()
            )
        }
    }

    private fun showStatisticNotification(notificationModel: StatisticNotificationModel) {
        (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let { manager ->
            val notificationId = notificationModel.getStatisticNotificationType().notificationId
            val utils = NotificationUtils()
            manager.notify(
                notificationId,
                utils.getBuilder(this, manager, ChannelModel.StatisticNotificationChannel())
                    .setContentTitle(notificationModel.title)
                    .setContentText(notificationModel.message)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(notificationModel.message))
                    .setSmallIcon(R.drawable.ic_logo_colored_64dp)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setContentIntent(notificationModel.getStatisticNotificationType().getActionIntent(this))
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .build()
            )
        }
    }

    private fun getActionIntent(url: String): PendingIntent {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra(DATA_KEY_URL, url)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every URL notification reuse one
        // PendingIntent whose extras are overwritten with the latest URL; because the notification
        // ID is fixed too, only the newest one is shown.
        val activity = PendingIntent.getActivity(
            this, 0, intent, addFlagWithImmutable(PendingIntent.FLAG_UPDATE_CURRENT)
        )
        return activity
    }

    /**
     * Backs lifecycleScope, which onNewToken uses for the repository call.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleDispatcher.lifecycle


    companion object {
        private const val PUSH_NOTIFICATION_ID = 1234
        /**
         * DATA_KEY_URL serves both as the key read from push data and as the extra key put on the
         * intent to MainActivity.
         */
        const val DATA_KEY_URL = "openURL"
        const val DATA_KEY_TYPE = "type"
        const val DATA_KEY_STATISTIC_TYPE = "statistic_type"
        const val TYPE_STATISTIC = "statistic"
    }
}
