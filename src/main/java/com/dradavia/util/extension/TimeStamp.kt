/*
 * Checks whether an epoch-millisecond timestamp falls in the current week, month or year by
 * comparing Calendar fields of now and of the timestamp, both in the default time zone and locale.
 * It also exposes the current time as a function and as a property.
 */
package com.dradavia.util.extension

import java.util.Calendar
import java.util.Date

fun Long.isCurrentWeek(): Boolean {
    val currentCalendar = Calendar.getInstance()
    val updateCalendar = Calendar.getInstance()

    updateCalendar.time = Date(this)

    // Week numbers follow the default locale's week rules, and the day-of-year distance under 7 is
    // an extra guard on top of matching year and week.
    return currentCalendar.get(Calendar.YEAR) == updateCalendar.get(Calendar.YEAR)
            && currentCalendar.get(Calendar.WEEK_OF_YEAR) == updateCalendar.get(Calendar.WEEK_OF_YEAR)
            && Math.abs(currentCalendar.get(Calendar.DAY_OF_YEAR) - updateCalendar.get(Calendar.DAY_OF_YEAR)) < 7
}

fun Long.isCurrentMonth(): Boolean {
    val currentCalendar = Calendar.getInstance()
    val updateCalendar = Calendar.getInstance()

    updateCalendar.time = Date(this)

    return currentCalendar.get(Calendar.YEAR) == updateCalendar.get(Calendar.YEAR)
            && currentCalendar.get(Calendar.MONTH) == updateCalendar.get(Calendar.MONTH)
}

fun Long.isCurrentYear(): Boolean {
    val currentCalendar = Calendar.getInstance()
    val updateCalendar = Calendar.getInstance()

    updateCalendar.time = Date(this)

    return currentCalendar.get(Calendar.YEAR) == updateCalendar.get(Calendar.YEAR)
}

fun getCurrentTimestamp(): Long = System.currentTimeMillis()

val currentTimestamp: Long
    @JvmName("currentTimestamp") get() = getCurrentTimestamp()
