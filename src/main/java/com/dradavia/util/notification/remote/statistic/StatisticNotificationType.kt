/*
 * Defines three statistic notification kinds, each with a fixed notification id and string value,
 * and builds the tap action for each. Each object's getActionIntent delegates to the shared
 * getStatisticActionIntent, which opens MainActivity with the statistic intent type and that
 * object's value as extras. fromString maps a value string back to its object.
 */
package com.dradavia.util.notification.remote.statistic

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.dradavia.presentation.main.MainActivity
import com.dradavia.util.extension.addFlagWithImmutable

sealed class StatisticNotificationType(val notificationId: Int) {
    abstract val value: String

    abstract fun getActionIntent(context: Context): PendingIntent

    object Daily : StatisticNotificationType(8193) {
        override val value = "daily_statistic"

        override fun getActionIntent(context: Context): PendingIntent {
            return getStatisticActionIntent(context, this)
        }
    }

    object Weekly : StatisticNotificationType(8194) {
        override val value = "weekly_statistic"

        override fun getActionIntent(context: Context): PendingIntent {
            return getStatisticActionIntent(context, this)
        }
    }

    object Monthly : StatisticNotificationType(8195) {
        override val value = "monthly_statistic"

        override fun getActionIntent(context: Context): PendingIntent {
            return getStatisticActionIntent(context, this)
        }
    }

    /**
     * The notification id doubles as the PendingIntent request code, so each kind gets a distinct
     * PendingIntent. FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same
     * code.
     */
    protected fun getStatisticActionIntent(
        context: Context,
        statisticType: StatisticNotificationType,
    ): PendingIntent {
        val notificationId = statisticType.notificationId
        val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("type", MainActivity.IntentType.StatisticIntent.value)
            putExtra("statistic_type", statisticType.value)
        }
        return PendingIntent.getActivity(
            context,
            notificationId,
            intent,
            addFlagWithImmutable(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    companion object {
        /**
         * Matches value exactly and case-sensitively; any other string, including an empty one,
         * yields null.
         */
        fun fromString(typeString: String): StatisticNotificationType? {
            return when (typeString) {
                Weekly.value -> Weekly
                Monthly.value -> Monthly
                Daily.value -> Daily
                else -> null
            }
        }
    }
}
