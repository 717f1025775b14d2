/*
 * Builds a monthly cough report notification from a scheduled job. doJob loads cough timestamps
 * for two month ranges through the base class's getCoughsAsync and hands both lists to
 * handleShowNotifications. The base class gets the notification's id, title, message and intent
 * action from the overrides here. getMessage chooses its text by comparing the two periods' counts
 * against a threshold of 5.
 */
package com.dradavia.util.service.statistic

import android.content.Context

import com.dradavia.R
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.extension.difference
import com.dradavia.util.extension.formatDifference
import com.dradavia.util.extension.getMonthTimestampEdges
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.now
import com.dradavia.util.extension.rollMonthDown
import com.dradavia.util.service.core.CoroutineJobService

import kotlinx.coroutines.CoroutineScope

class MonthStatisticJobService : BaseStatisticJobService() {
    companion object {
        /**
         * Both ids differ from the weekly service's, so the two reports are scheduled and posted
         * under separate ids.
         */
        private const val NOTIFICATION_ID = 8194
        private const val SERVICE_ID = 4098

        fun schedule(context: Context) {
            CoroutineJobService.schedule(context, SERVICE_ID, MonthStatisticJobService::class.java)
        }
    }

    override val notificationId get() = NOTIFICATION_ID

    override val notificationAction: String
        get() = MainActivity.IntentType.StatisticIntent.Type.MonthlyReport.value

    /**
     * A notification is allowed only when both periods hold at least one cough; a null list counts
     * as empty.
     */
    override fun shouldShowNotification(
        prevCoughs: List<Long>?,
        beforePrevCoughs: List<Long>?
    ) = !prevCoughs.isNullOrEmpty() && !beforePrevCoughs.isNullOrEmpty()

    override suspend fun doJob(scope: CoroutineScope) {
        logd("MonthStatisticJobService::doJob")

        val today = now()
        // Each Deferred is awaited at once, so the second query starts only after the first has
        // finished.
        val lastMonthStats = getCoughsAsync(
            scope,
            today.rollMonthDown().getMonthTimestampEdges()
        ).await()
        val beforeLastMonthStats = getCoughsAsync(
            scope,
            today.rollMonthDown().getMonthTimestampEdges()
        ).await()

        handleShowNotifications(lastMonthStats, beforeLastMonthStats)
    }

    override val title: String get() =
        resources.getString(R.string.month_statistic_notification_title)


    /**
     * A null earlier count becomes 0 before difference is taken. Results above 5 pick the up text
     * and results below -5 pick the down text, both formatted from the difference together with
     * the recent count. Anything from -5 to 5 inclusive, such as 4, falls through to the same
     * text, which shows only the recent count.
     */
    override fun getMessage(prevPeriodSize: Int, beforePrevPeriodSize: Int?): String =
        with((beforePrevPeriodSize ?: 0).difference(prevPeriodSize)) {
            when {
                this > 5 -> resources.getString(
                    R.string.month_statistic_notification_message_up,
                    formatDifference(false),
                    prevPeriodSize
                )
                this < -5 -> resources.getString(
                    R.string.month_statistic_notification_message_down,
                    formatDifference(false),
                    prevPeriodSize
                )
                else -> resources.getString(
                    R.string.month_statistic_notification_message_same,
                    prevPeriodSize
                )
            }
        }

}
