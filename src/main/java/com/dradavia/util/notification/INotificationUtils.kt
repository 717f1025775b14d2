/*
 * Contract for notification helpers that build a NotificationCompat builder and create a
 * notification channel. Both use the given Context and NotificationManager, with settings from a
 * ChannelModel.
 */
package com.dradavia.util.notification

import android.app.NotificationManager
import android.content.Context

import androidx.core.app.NotificationCompat

interface INotificationUtils {

    fun getBuilder(
        context: Context,
        manager: NotificationManager,
        model: ChannelModel
    ): NotificationCompat.Builder

    fun createNotificationChannel(
        context: Context,
        manager: NotificationManager,
        model: ChannelModel
    )
}
