/*
 * Supplies the device's current time zone id and a flow that emits a DateChange whenever the local
 * calendar date moves. The date change is detected by listening for time tick, time change and
 * time zone change broadcasts. Each collection of dateChangeFlow registers its own receiver, which
 * remembers the last seen date and compares it with the current date on each broadcast. When they
 * differ, it sends the previous and new day starts. The receiver is unregistered when the flow's
 * collector goes away.
 */
package com.dradavia.util.datetime

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.now
import com.dradavia.util.extension.sendSafeBlocking
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import javax.inject.Inject
import kotlin.math.abs
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class DeviceDateTimeProvider @Inject constructor(
    private val context: Context
) : IDateTimeProvider {
    companion object {
        private val dateChangeIntentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
            addAction(Intent.ACTION_TIME_CHANGED)
        }
    }

    override suspend fun getCurrentTimezoneId(): String {
        return now().timeZone.id
    }

    @ExperimentalCoroutinesApi
    override val dateChangeFlow: Flow<DateChange> =
        callbackFlow {
            val receiver = object : BroadcastReceiver() {
                // This starts at the date when the receiver is created, so the first emission
                // needs a date change after collection begins.
                private var lastDate: LocalDate = ZonedDateTime.now().toLocalDate()

                override fun onReceive(context: Context, intent: Intent?) {
                    when (intent?.action) {
                        Intent.ACTION_TIMEZONE_CHANGED,
                        Intent.ACTION_TIME_CHANGED,
                        Intent.ACTION_TIME_TICK,
                        -> {
                            val newDate = ZonedDateTime.now().toLocalDate()
                            logd(
                                "DateChangeBroadcastReceiver onReceive.\n" +
                                        "lastDate = $lastDate, newDate = $newDate"
                            )

                            // The absolute value means a clock set back by one day also gives 1
                            // and emits, just as moving forward one day does.
                            val daysBetweenDates =
                                abs(
                                    ChronoUnit.DAYS.between(
                                        ZonedDateTime.now().toLocalDate(),
                                        lastDate
                                    )
                                )
                            logd("DateChangeBroadcastReceiver DaysBetweenDates = $daysBetweenDates")

                            if (daysBetweenDates > 0) {
                                // Each local date is read as if it were in UTC, so the millis mark
                                // midnight UTC of that calendar date rather than local midnight.
                                val newDayDate =
                                    newDate
                                        .atStartOfDay()
                                        .toInstant(ZoneOffset.UTC)
                                        .toEpochMilli()

                                val previousDayDate =
                                    lastDate
                                        .atStartOfDay()
                                        .toInstant(ZoneOffset.UTC)
                                        .toEpochMilli()

                                // Hands the DateChange to the flow from inside the broadcast
                                // callback.
                                sendSafeBlocking(
                                    DateChange(
                                        previousDayDate = previousDayDate,
                                        newDayDate = newDayDate
                                    )
                                )
                            }

                            // Updated on every handled broadcast, so the next comparison is made
                            // against the latest date seen.
                            lastDate = newDate
                        }
                    }
                }
            }

            try {
                context.unregisterReceiver(receiver)
            } catch (e: Exception) {
                loge(e)
            }

            try {
                context.registerReceiver(receiver, dateChangeIntentFilter)
            } catch (e: Exception) {
                loge(e)
            }

            // Keeps the flow open until the collector cancels, then unregisters the receiver so it
            // does not outlive the collection.
            awaitClose {
                try {
                    context.unregisterReceiver(receiver)
                } catch (e: Exception) {
                    loge(e)
                }
            }
        }

    data class DateChange(
        val previousDayDate: Long,
        val newDayDate: Long
    )
}
