/*
 * Shared base for jobs that compare cough records from two periods and post a reminder
 * notification. Subclasses fetch each period with getCoughsAsync, then pass both lists to
 * handleShowNotifications. That method stops when the latest period is missing or empty and asks
 * the subclass whether to notify. It then builds the notification from the subclass's title,
 * message and id. Tapping the notification opens MainActivity with extras naming the statistic
 * type.
 */
package com.dradavia.util.service.statistic

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.dradavia.R
import com.dradavia.data.Result
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.extension.addFlagWithImmutable
import com.dradavia.util.notification.ChannelModel
import com.dradavia.util.notification.NotificationUtils
import com.dradavia.util.service.core.CoroutineJobService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

abstract class BaseStatisticJobService : CoroutineJobService() {

    companion object {
        /**
         * These are bounds on the change between two periods. DayStatisticJobService compares
         * strictly, so it treats differences from -5 to 5 inclusive as unchanged.
         */
        const val MIN_SHOW_DIFFERENCE_UP = 5
        const val MIN_SHOW_DIFFERENCE_DOWN = -5
    }

    @Inject
    lateinit var repository: IUserRepository

    /**
     * Starts the query in the caller's scope. Any result that is not Result.Success becomes null,
     * which handleShowNotifications treats like an empty list.
     */
    protected fun getCoughsAsync(scope: CoroutineScope, range: Pair<Long, Long>) = scope.async {
        ((repository.getCoughCountByDates(range.first, range.second) as? Result.Success)?.data)
    }

    protected fun handleShowNotifications(
        prevCoughs: List<Long>?,
        beforePrevCoughs: List<Long>?
    ) {

        // Null and empty are handled alike for the latest period. The earlier period may still be
        // null and is passed on as null.
        if (prevCoughs.isNullOrEmpty()) {
            return
        }

        // The message receives only the list sizes, not the records themselves.
        if (shouldShowNotification(prevCoughs, beforePrevCoughs)) {
            (getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.apply {
                // Posting under the subclass's fixed notificationId replaces that subclass's
                // earlier notification instead of adding another.
                notify(
                    notificationId,
                    NotificationUtils().getBuilder(
                        this@BaseStatisticJobService,
                        this,
                        ChannelModel.RemindersChannelModel()
                    )
                        .setContentTitle(title)
                        .setContentText(getMessage(prevCoughs.size, beforePrevCoughs?.size))
                        .setSmallIcon(R.drawable.ic_logo_colored_64dp)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentIntent(getActionIntent())
                        .setAutoCancel(true)
                        .setOngoing(false)
                        .build()
                )
            }
        }
    }


    private fun getActionIntent(): PendingIntent {
        // Each subclass's notification id is its request code, so FLAG_UPDATE_CURRENT replaces
        // only the extras of that subclass's earlier notification.
        return PendingIntent.getActivity(
            this,
            notificationId,
            Intent(this, MainActivity::class.java).apply {
                putExtra(
                    "type",
                    MainActivity.IntentType.StatisticIntent.value
                )
                putExtra(
                    "statistic_type",
                    notificationAction
                )
            },
            addFlagWithImmutable(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    abstract fun shouldShowNotification(prevCoughs: List<Long>?, beforePrevCoughs: List<Long>?): Boolean
    abstract fun getMessage(prevPeriodSize: Int, beforePrevPeriodSize: Int?): String
    abstract val title: String
    abstract val notificationId: Int
    abstract val notificationAction: String
}
