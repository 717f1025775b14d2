/*
 * Extension functions over java.util.Calendar and epoch-millisecond Longs compute start and end
 * timestamps for an hour, day, week, month or year, compare calendars by field, format them, and
 * step them by month, week or day. Most edge functions change the receiver in place. They set day
 * fields to their actual minimum, call setTimeToStartEdge and read timeInMillis, then set the
 * maximums, call setTimeToEndEdge and return start to end as a Pair. Callers that must keep the
 * receiver's value should pass a copy() first. Several edge functions log the range through logd
 * and debugSDF.
 */
package com.dradavia.util.extension

import com.dradavia.util.datetime.debugSDF
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar.getInstance returns a new instance on each call, so callers may change the result
 * without affecting each other.
 */
fun now(): Calendar = Calendar.getInstance()

/**
 * Takes today's date in the default zone and replaces the time fields, so getCalendarInstance(9)
 * gives 09:00:00.000 today; a lenient Calendar normalises out-of-range values, so hour 25 becomes
 * 01:00 tomorrow.
 */
fun getCalendarInstance(hour: Int, minute: Int = 0, second: Int = 0, ms: Int = 0) = now().also {
    it.set(Calendar.HOUR_OF_DAY, hour)
    it.set(Calendar.MINUTE, minute)
    it.set(Calendar.SECOND, second)
    it.set(Calendar.MILLISECOND, ms)
}

// The week ends on the day before firstDayOfWeek
val Calendar.lastDayOfWeek
    get() = (firstDayOfWeek + 5) % 7 + 1

/**
 * Reads the hour in the default time zone, so the same millis can give different hours on devices
 * in different zones.
 */
val Long.hour
    get() = toCalendar().get(Calendar.HOUR_OF_DAY)

val Long.dayOfMonth
    get() = Calendar.getInstance().also { it.timeInMillis = this }.get(Calendar.DAY_OF_MONTH)

fun Long.toCalendar() = now().also { it.timeInMillis = this }

/**
 * Minutes and smaller fields are ignored, and each calendar is read in its own time zone.
 */
fun Calendar.isSameHour(calendar: Calendar) = get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
        && get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
        && get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY)

fun Calendar.isSameDay(calendar: Calendar) = get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
        && get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)

fun Calendar.isSameMonth(calendar: Calendar) = get(Calendar.YEAR) == calendar.get(Calendar.YEAR)
        && get(Calendar.MONTH) == calendar.get(Calendar.MONTH)

/**
 * Builds one clone per hour from 0 to the actual maximum (usually 23). Each keeps the receiver's
 * date, minute, second and millisecond, and the receiver itself is not changed.
 */
fun Calendar.toHoursList(): List<Calendar> = ArrayList<Calendar>().apply {
    for (hour in 0..getActualMaximum(Calendar.HOUR_OF_DAY)) {
        add(copy(hourOfDay = hour))
    }
}

/**
 * Compares against a fresh "now" on each call, so the answer changes at midnight in the default
 * zone.
 */
fun Calendar.isToday(): Boolean {
    val currentCalendar = Calendar.getInstance()
    return get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == currentCalendar.get(Calendar.DAY_OF_YEAR)
}

fun Calendar.isCurrentMonth(): Boolean {
    val currentCalendar = Calendar.getInstance()
    return get(Calendar.YEAR) == currentCalendar.get(Calendar.YEAR) && get(Calendar.MONTH) == currentCalendar.get(Calendar.MONTH)
}

/**
 * Locale.US keeps month and day names and digits in English whatever the device locale.
 */
fun Calendar.format(pattern: String) = SimpleDateFormat(pattern, Locale.US).format(time)

fun Long.format(pattern: String) = SimpleDateFormat(pattern, Locale.US).format(Date(this))

/**
 * Changes the receiver and returns it, which lets the edge functions below chain on it.
 */
fun Calendar.resetToNow() = apply {
    timeInMillis = now().timeInMillis
}

fun Calendar.getCurrentWeekEdges() = resetToNow().getWeekTimestampEdges()

/**
 * The end keeps the millisecond zeroed by setTimeToStartEdge, because setTimeToEndEdge leaves that
 * field, so the pair is 00:00:00.000 to 23:59:59.000 of today.
 */
fun Calendar.getCurrentDayEdgeDates() = resetToNow().run {
    setTimeToStartEdge()
    val startDate = timeInMillis
    setTimeToEndEdge()
    val endDate = timeInMillis
    logd("dayStartDate = ${debugSDF.format(startDate)}, dayEndDate = ${debugSDF.format(endDate)}")
    startDate to endDate
}

/**
 * add carries across month and year borders, so stepping back from the first of a month lands on
 * the previous month's last day.
 */
fun getYesterdayDaysEdges() = now().run {
    add(Calendar.DAY_OF_YEAR, -1)
    getCurrentDayEdges()
}

/**
 * Works like getYesterdayDaysEdges but steps back two days.
 */
fun getDatBeforeYesterdayDaysEdges() = now().run {
    add(Calendar.DAY_OF_YEAR, -2)
    getCurrentDayEdges()
}

/**
 * The day maximum is read only after the month is set to its maximum, so it is that month's length
 * (31), giving January 1 00:00:00.000 to December 31 23:59:59.000 of selectedYear.
 */
fun Calendar.getYearTimestampEdges(selectedYear: Int) = run {
    set(Calendar.YEAR, selectedYear)
    set(Calendar.MONTH, getActualMinimum(Calendar.MONTH))
    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
    setTimeToStartEdge()
    val startDate = timeInMillis
    set(Calendar.YEAR, selectedYear)
    set(Calendar.MONTH, getActualMaximum(Calendar.MONTH))
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    setTimeToEndEdge()
    val endDate = timeInMillis
    logd("yearStartDate = ${debugSDF.format(startDate)}, yearEndDate = ${debugSDF.format(endDate)}")
    startDate to endDate
}

/**
 * selectedMonth is the zero-based Calendar.MONTH value. The last day is read after the month is
 * set, so month 1 in a leap year ends on the 29th.
 */
fun Calendar.getMonthTimestampEdges(currentYear: Int, selectedMonth: Int) = run {
    set(Calendar.YEAR, currentYear)
    set(Calendar.MONTH, selectedMonth)

    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
    setTimeToStartEdge()
    val startDate = timeInMillis
    set(Calendar.YEAR, currentYear)
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))

    setTimeToEndEdge()
    val endDate = timeInMillis
    logd("montStartDate = ${debugSDF.format(startDate)}, montEndDate = ${debugSDF.format(endDate)}")
    startDate to endDate
}

/**
 * The DAY_OF_WEEK sets resolve within the receiver's current week. With firstDayOfWeek MONDAY (2),
 * lastDayOfWeek is (2 + 5) % 7 + 1 = 1, SUNDAY, so the range runs from Monday 00:00:00.000 to
 * Sunday 23:59:59.000.
 */
fun Calendar.getWeekTimestampEdges() = run {
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    setTimeToStartEdge()
    val startDate = timeInMillis
    set(Calendar.DAY_OF_WEEK, lastDayOfWeek)
    setTimeToEndEdge()
    val endDate = timeInMillis
    logd("weekStartDate = ${debugSDF.format(startDate)}, weekEndDate = ${debugSDF.format(endDate)}")
    startDate to endDate
}

/**
 * Uses the receiver's own year and month.
 */
fun Calendar.getMonthTimestampEdges() = run {
    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
    setTimeToStartEdge()
    val startDate = timeInMillis
    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
    setTimeToEndEdge()
    val endDate = timeInMillis
    logd("monthStartDate = ${debugSDF.format(startDate)}, monthEndDate = ${debugSDF.format(endDate)}")
    startDate to endDate
}

/**
 * Zeroes all four time fields through their actual minimums, which is midnight at the start of the
 * receiver's day.
 */
fun Calendar.setTimeToStartEdge() {
    set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
    set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
}

/**
 * Millisecond is not set. After setTimeToStartEdge it stays 0, giving 23:59:59.000.
 */
fun Calendar.setTimeToEndEdge() {
    set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
}

/**
 * DAY_OF_WEEK is handled on its own because its actual minimum is SUNDAY, not the locale's first
 * day of the week.
 */
fun Calendar.setToMin(vararg calendarField: Int) {
    for (field in calendarField)
        if (field == Calendar.DAY_OF_WEEK) set(field, firstDayOfWeek)
        else set(field, getActualMinimum(field))
}

/**
 * For DAY_OF_WEEK, lastDayOfWeek is used: firstDayOfWeek SUNDAY (1) gives (1 + 5) % 7 + 1 = 7,
 * SATURDAY.
 */
fun Calendar.setToMax(vararg calendarField: Int) {
    for (field in calendarField)
        if (field == Calendar.DAY_OF_WEEK) set(field, lastDayOfWeek)
        else set(field, getActualMaximum(field))
}

/**
 * Counts calendar-month boundaries crossed, not elapsed time. Dates in the same month give 0, and
 * the last day of one month to the first of the next gives 1.
 */
fun getMonthsCountBetweenDates(startDate: Long, endDate: Long): Int {
    if (startDate > endDate) throw IllegalStateException("startDate must be less then or equal to endDate")
    val startCalendar = now().run {
        timeInMillis = startDate
        set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
        this
    }
    val endCalendar = now().run {
        timeInMillis = endDate
        set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
        this
    }
    // For example, month 10 of one year to month 1 of the next gives 1 * 12 + (1 - 10) = 3.
    return (endCalendar.get(Calendar.YEAR) - startCalendar.get(Calendar.YEAR)) * 12 + (endCalendar.get(Calendar.MONTH) - startCalendar.get(Calendar.MONTH))
}

/**
 * The receiver is moved to the start of its hour. The end is taken from a copy, so the receiver
 * stays at the start, and the end is hh:59:59.999.
 */
fun Calendar.getCurrentHourEdges(): Pair<Long, Long> = run {
    this.run {
        set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
        set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
        timeInMillis
    }.let { startDate ->
        val endDate = this.copy(
            minute = getActualMaximum(Calendar.MINUTE),
            second = getActualMaximum(Calendar.SECOND),
            millisecond = getActualMaximum(Calendar.MILLISECOND)
        ).timeInMillis

        startDate to endDate
    }

}

/**
 * The end copy takes its millisecond from the receiver, which was just zeroed, so the range ends
 * at 23:59:59.000.
 */
fun Calendar.getCurrentDayEdges(): Pair<Long, Long> = run {
    this.run {
        set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
        set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
        timeInMillis
    }.let { startDate ->
        val endDate = this.copy(
            hourOfDay = getActualMaximum(Calendar.HOUR_OF_DAY),
            minute = getActualMaximum(Calendar.MINUTE),
            second = getActualMaximum(Calendar.SECOND)
        ).timeInMillis

        startDate to endDate
    }

}

/**
 * The day is set to its minimum before the copy reads the day maximum, so the copy gets this
 * month's length.
 */
fun Calendar.getCurrentMonthEdges(): Pair<Long, Long> = run {
    this.run {
        set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
        set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
        set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
        set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
        set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
        timeInMillis
    }.let { startDate ->
        val endDate = this.copy(
            dayOfMonth = getActualMaximum(Calendar.DAY_OF_MONTH),
            hourOfDay = getActualMaximum(Calendar.HOUR_OF_DAY),
            minute = getActualMaximum(Calendar.MINUTE),
            second = getActualMaximum(Calendar.SECOND)
        ).timeInMillis

        startDate to endDate
    }

}

/**
 * January is handled apart because roll on MONTH wraps inside the same year. The day is set to its
 * minimum after the month change, and the receiver is left at that start.
 */
fun Calendar.getPrevMonthStartEdge() = run {
    if (get(Calendar.MONTH) == 0) {
        set(Calendar.YEAR, get(Calendar.YEAR) - 1)
        set(Calendar.MONTH, getActualMaximum(Calendar.MONTH))
    } else {
        roll(Calendar.MONTH, false)
    }
    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
    set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
    set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
    timeInMillis
}

/**
 * add on YEAR moves the receiver back one year, and the fields below set it to January 1
 * 00:00:00.000; the receiver keeps this value.
 */
fun Calendar.getPrevYearStartEdge() = run {
    add(Calendar.YEAR, -1)
    set(Calendar.MONTH, getActualMinimum(Calendar.MONTH))
    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
    set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
    set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
    set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
    set(Calendar.MILLISECOND, getActualMinimum(Calendar.MILLISECOND))
    timeInMillis
}

/**
 * Works on a clone, so the receiver is never changed. Null day arguments leave the date as it is,
 * and time arguments default to the receiver's current values.
 */
fun Calendar.copy(
    dayOfYear: Int? = null,
    dayOfMonth: Int? = null,
    dayOfWeek: Int? = null,
    hourOfDay: Int = this.get(Calendar.HOUR_OF_DAY),
    minute: Int = this.get(Calendar.MINUTE),
    second: Int = this.get(Calendar.SECOND),
    millisecond: Int = this.get(Calendar.MILLISECOND)
) = (clone() as Calendar).also { cal ->
    dayOfYear?.let { cal.set(Calendar.DAY_OF_YEAR, it) }
    dayOfMonth?.let { cal.set(Calendar.DAY_OF_MONTH, it) }
    dayOfWeek?.let { cal.set(Calendar.DAY_OF_WEEK, it) }
    cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
    cal.set(Calendar.MINUTE, minute)
    cal.set(Calendar.SECOND, second)
    cal.set(Calendar.MILLISECOND, millisecond)
}

/**
 * At the last month, YEAR is rolled up and the month is set to its minimum, because rolling MONTH
 * alone would wrap without changing the year. The receiver is changed and returned.
 */
fun Calendar.rollMonthUp() = apply {
    if (get(Calendar.MONTH) == getActualMaximum(Calendar.MONTH)) {
        roll(Calendar.YEAR, true)
        set(Calendar.MONTH, getActualMinimum(Calendar.MONTH))
    } else
        roll(Calendar.MONTH, true)
}

/**
 * Mirror of rollMonthUp: at the first month the year rolls down and the month is set to its
 * maximum.
 */
fun Calendar.rollMonthDown() = apply {
    if (get(Calendar.MONTH) == getActualMinimum(Calendar.MONTH)) {
        roll(Calendar.YEAR, false)
        set(Calendar.MONTH, getActualMaximum(Calendar.MONTH))
    } else
        roll(Calendar.MONTH, false)
}

fun Calendar.rollWeekDown() = apply {
    // one calendar week back
    add(Calendar.WEEK_OF_YEAR, -1)
}

fun Calendar.rollDayDown() = apply {
    // one calendar day back
    add(Calendar.DAY_OF_YEAR, -1)
}

/**
 * Groups by year, keeping the first appearance order of groupBy, then keeps only the first
 * calendar seen for each month. Inputs in months 0, 0 and 1 of one year give the first and third.
 */
fun List<Calendar>.daysToMonthsList(): List<Calendar> = ArrayList<Calendar>().apply {
    this@daysToMonthsList.groupBy { item ->
        item.get(Calendar.YEAR)
    }.entries.forEach { entry ->
        addAll(entry.value.distinctBy { it.get(Calendar.MONTH) })
    }
}
