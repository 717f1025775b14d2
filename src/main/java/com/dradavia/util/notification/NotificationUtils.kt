/*
 * Creates or refreshes the notification channel for a ChannelModel and returns a
 * NotificationCompat builder bound to that channel's id. getBuilder always registers the channel
 * first, so the channel exists before any notification built from it is posted. Below Android O,
 * registration is skipped and only the builder is returned.
 */
package com.dradavia.util.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.core.app.NotificationCompat

class NotificationUtils : INotificationUtils {

    override fun getBuilder(
        context: Context,
        manager: NotificationManager,
        model: ChannelModel
    ): NotificationCompat.Builder {
        createNotificationChannel(context, manager, model)
        return NotificationCompat.Builder(context, model.id)
    }

    override fun createNotificationChannel(
        context: Context,
        manager: NotificationManager,
        model: ChannelModel
    ) {
        if (!isChannelRequired()) return
        // Looked up by id so an existing channel is reused; its stored name is then compared with
        // the current localized string.
        val existChannel = getChannelById(manager, model.id)
        val channelName = context.getString(model.nameId)

        if (existChannel != null) {
            // Only a changed name, for example after the app language changes, causes
            // re-registration; the existing channel's other settings are left untouched.
            if (existChannel.name != channelName) {
                existChannel.name = channelName
                // Re-registering an existing channel updates its name
                manager.createNotificationChannel(existChannel)
            }
            return
        }
        // A channel not yet present is created with default importance under the model's id and
        // localized name.
        val channel =
            NotificationChannel(model.id, channelName, NotificationManager.IMPORTANCE_DEFAULT)
        manager.createNotificationChannel(channel)
    }

    private fun isChannelRequired() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    private fun isChannelExist(manager: NotificationManager, channelId: String): Boolean {
        return manager.notificationChannels.any { it.id == channelId }
    }

    private fun getChannelById(manager: NotificationManager, channelId: String) =
        manager.notificationChannels.firstOrNull { it.id == channelId }
}
