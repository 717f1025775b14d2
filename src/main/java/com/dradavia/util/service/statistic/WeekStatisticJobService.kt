/*
 * Builds a weekly cough report notification from a scheduled job. doJob takes two instants, one
 * week and two weeks before the current timestamp, and turns each into week edges. It loads the
 * coughs in each range through getCoughsAsync and passes both lists to handleShowNotifications.
 * The base class reads the notification's id, title, message and intent action from the overrides
 * here.
 */
package com.dradavia.util.service.statistic

import android.content.Context

import com.dradavia.R
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.extension.currentTimestamp
import com.dradavia.util.extension.difference
import com.dradavia.util.extension.formatDifference
import com.dradavia.util.extension.getWeekTimestampEdges
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.toCalendar
import com.dradavia.util.service.core.CoroutineJobService

import kotlinx.coroutines.CoroutineScope

class WeekStatisticJobService : BaseStatisticJobService() {
    companion object {
        /**
         * Both ids differ from the monthly service's, which lets the two jobs and their
         * notifications coexist.
         */
        private const val NOTIFICATION_ID = 8193
        private const val SERVICE_ID = 4097

        fun schedule(context: Context) {
            CoroutineJobService.schedule(context, SERVICE_ID, WeekStatisticJobService::class.java)
        }
    }

    override val notificationId get() = NOTIFICATION_ID

    override val notificationAction: String
        get() = MainActivity.IntentType.StatisticIntent.Type.WeeklyReport.value

    /**
     * Both weeks need at least one cough for a notification to be allowed; a null list is treated
     * like an empty one.
     */
    override fun shouldShowNotification(
        prevCoughs: List<Long>?,
        beforePrevCoughs: List<Long>?
    ) = !prevCoughs.isNullOrEmpty() && !beforePrevCoughs.isNullOrEmpty()

    override suspend fun doJob(scope: CoroutineScope) {
        logd("WeekStatisticJobService::doJob")

        // one week back, in milliseconds
        val lastWeekStats = getCoughsAsync(
            scope,
            (currentTimestamp - 604800000L).toCalendar().getWeekTimestampEdges()
        ).await()
        // two weeks back, in milliseconds
        val beforeLastWeekStats = getCoughsAsync(
            scope,
            (currentTimestamp - 1209600000L).toCalendar().getWeekTimestampEdges()
        ).await()

        handleShowNotifications(lastWeekStats, beforeLastWeekStats)
    }

    override val title: String get() =
        resources.getString(R.string.week_statistic_notification_title)


    /**
     * A null earlier count counts as 0. A difference above 5 picks the up text and one below -5
     * picks the down text. Values from -5 to 5 inclusive, such as -3, pick the same text, which
     * carries only the recent week's count.
     */
    override fun getMessage(prevPeriodSize: Int, beforePrevPeriodSize: Int?): String =
        with((beforePrevPeriodSize ?: 0).difference(prevPeriodSize)) {
            when {
                this > 5 -> resources.getString(
                    R.string.week_statistic_notification_message_up,
                    formatDifference(false),
                    prevPeriodSize
                )
                this < -5 -> resources.getString(
                    R.string.week_statistic_notification_message_down,
                    formatDifference(false),
                    prevPeriodSize
                )
                else -> resources.getString(
                    R.string.week_statistic_notification_message_same,
                    prevPeriodSize
                )
            }
        }

}
