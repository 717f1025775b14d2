/*
 * Describes the notification channels the app registers, each pairing a fixed channel id with a
 * string resource for its user-visible name. Because the class is sealed, code such as
 * NotificationUtils can accept any channel while only these five subclasses exist. Each subclass
 * passes its own companion constants to the shared constructor.
 */
package com.dradavia.util.notification

import androidx.annotation.StringRes

import com.dradavia.R

/**
 * The id is the key the system stores a channel under, so changing it creates a separate channel
 * rather than renaming the old one.
 */
sealed class ChannelModel(val id: String, @StringRes val nameId: Int) {

    class GeneralPushNotificationsChannel : ChannelModel(
        CHANNEL_ID,
        R.string.notification_channel_general
    ) {
        companion object {
            const val CHANNEL_ID = "com.dradavia.general"
        }
    }

    class StatisticNotificationChannel : ChannelModel(
        CHANNEL_ID,
        R.string.notification_channel_statistic
    ) {
        companion object {
            const val CHANNEL_ID = "com.dradavia.statistic"
        }
    }

    class RemindersChannelModel : ChannelModel(
        CHANNEL_ID,
        R.string.notification_channel_reminders
    ) {
        companion object {
            const val CHANNEL_ID = "com.dradavia.reminders"
        }
    }

    class CoughTrackingChannelModel : ChannelModel(
        CHANNEL_ID,
        R.string.notification_channel_cough_tracking_service
    ) {
        /**
         * Private, unlike the ids of the first three channels, so other code cannot reference it
         * as a constant; it stays readable through the inherited id property.
         */
        companion object {
            private const val CHANNEL_ID = "com.dradavia.cough_tracking_service"
        }
    }

    class SynchronizationChannelModel : ChannelModel(
        CHANNEL_ID,
        R.string.notification_channel_cough_sync_worker
    ) {
        companion object {
            private const val CHANNEL_ID = "com.dradavia.cough_sync_service"
        }
    }
}
