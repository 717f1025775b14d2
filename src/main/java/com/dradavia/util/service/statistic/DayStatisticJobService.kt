/*
 * A daily job that compares yesterday's cough records with those of the day before, then posts the
 * daily report notification. doJob awaits each query before starting the next, so the two run one
 * after the other. It then hands both lists to the base class. The daily rule for notifying is
 * only that yesterday has records.
 */
package com.dradavia.util.service.statistic

import android.content.Context

import com.dradavia.R
import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.extension.getDatBeforeYesterdayDaysEdges
import com.dradavia.util.extension.difference
import com.dradavia.util.extension.formatDifference
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.getYesterdayDaysEdges
import com.dradavia.util.service.core.CoroutineJobService

import kotlinx.coroutines.CoroutineScope

@Suppress("OPT_IN_USAGE")
class DayStatisticJobService : BaseStatisticJobService() {
    companion object {
        private const val SERVICE_ID = 4096

        private const val NOTIFICATION_ID = 8192

        fun schedule(context: Context) {
            CoroutineJobService.schedule(context, SERVICE_ID, DayStatisticJobService::class.java)
        }
    }

    override suspend fun doJob(scope: CoroutineScope) {
        logd("DayStatisticJobService::doJob")

        val prevCoughs = getCoughsAsync(scope, getYesterdayDaysEdges()).await()
        val beforePrevCoughs = getCoughsAsync(scope, getDatBeforeYesterdayDaysEdges()).await()

        handleShowNotifications(prevCoughs, beforePrevCoughs)
    }

    override fun shouldShowNotification(prevCoughs: List<Long>?, beforePrevCoughs: List<Long>?): Boolean {
        // This repeats the base class's empty check, so the day before is never consulted when
        // deciding whether to notify.
        return !prevCoughs.isNullOrEmpty()
    }

    override val title get() = resources.getString(R.string.daily_statistic_notification_title)

    /**
     * A null count for the day before is taken as 0. Because the comparisons below are strict, a
     * difference of exactly 5 or -5 falls through to the unchanged message.
     */
    override fun getMessage(prevPeriodSize: Int, beforePrevPeriodSize: Int?) = with(
        (beforePrevPeriodSize ?: 0).difference(prevPeriodSize)
    ) {
        when {
            this > MIN_SHOW_DIFFERENCE_UP -> resources.getString(
                R.string.daily_statistic_notification_message_up,
                formatDifference(false),
                prevPeriodSize
            )
            this < MIN_SHOW_DIFFERENCE_DOWN -> resources.getString(
                R.string.daily_statistic_notification_message_down,
                formatDifference(false),
                prevPeriodSize
            )
            else -> resources.getString(
                R.string.daily_statistic_notification_message_same,
                prevPeriodSize
            )
        }
    }

    override val notificationId get() = NOTIFICATION_ID

    override val notificationAction get() = MainActivity.IntentType.StatisticIntent.Type.DailyReport.value
}
