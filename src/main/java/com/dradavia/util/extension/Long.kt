/*
 * Formats millisecond durations as clock-style text and turns an epoch timestamp into a local
 * hour. Each field subtracts the larger units already counted, so only the remainder is shown.
 */
package com.dradavia.util.extension

import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

/**
 * Whole hours are dropped: 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
 */
fun Long.toMinuteFormat(): String =
    String.format(
        "%02d:%02d",
        TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(this)
        ),
        TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(this)
        )
    )

/**
 * Whole days are dropped: 90,061,000 ms (1 d 1 h 1 min 1 s) gives "01:01:01".
 */
fun Long.toHoursFormat(): String =
    String.format(
        "%02d:%02d:%02d",
        TimeUnit.MILLISECONDS.toHours(this) - TimeUnit.DAYS.toHours(
            TimeUnit.MILLISECONDS.toDays(this)
        ),
        TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
            TimeUnit.MILLISECONDS.toHours(this)
        ),
        TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(this)
        )
    )

/**
 * Uses the device's default time zone and cuts off minutes and seconds, so 14:37:20 becomes 14:00.
 */
fun Long.toLocalTime(): LocalTime =
    Instant.ofEpochMilli(this).atZone(ZoneId.systemDefault()).toLocalTime()
        .truncatedTo(ChronoUnit.HOURS)
