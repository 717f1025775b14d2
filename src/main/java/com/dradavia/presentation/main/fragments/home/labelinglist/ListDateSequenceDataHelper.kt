/*
 * Splits a selected date range into the consecutive sub-ranges the list shows as rows: hours for a
 * day, days for a week or month, and months for a year. The companion extension picks the subclass
 * from the DateRangeType. Each subclass's getDateSequenceValues builds DateRangeDataModel entries
 * running from the start edge to the end edge of each unit.
 */
package com.dradavia.presentation.main.fragments.home.labelinglist

import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.compound.daterange.DateSequenceDataHelper
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.util.extension.now
import com.dradavia.util.extension.setTimeToEndEdge
import com.dradavia.util.extension.setTimeToStartEdge
import com.dradavia.util.extension.setToMax
import com.dradavia.util.extension.setToMin
import com.dradavia.util.extension.toCalendar
import com.dradavia.util.extension.toDaysList
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The private constructor lets only the nested subclasses extend this class.
 */
abstract class ListDateSequenceDataHelper private constructor(
    val minDate: Long,
    val startDate: Long,
    val endDate: Long,
) : DateSequenceDataHelper<DateRangeDataModel> {

    companion object {
        fun DateRangeType.toDateSequenceDataHelper(
            minDate: Long,
            startDate: Long,
            endDate: Long,
        ): ListDateSequenceDataHelper {
            // WEEK and MONTH map to day rows, and any other type also falls back to day rows.
            return when (this) {
                is DateRangeType.DAY ->
                    DayHoursListDateSequenceDataHelper(minDate, startDate, endDate)
                is DateRangeType.YEAR ->
                    MonthListDateSequenceDataHelper(minDate, startDate, endDate)
                is DateRangeType.WEEK, is DateRangeType.MONTH ->
                    DaysListDateSequenceDataHelper(minDate, startDate, endDate)
                else -> DaysListDateSequenceDataHelper(minDate, startDate, endDate)
            }
        }
    }

    class DaysListDateSequenceDataHelper(
        minDate: Long,
        startDate: Long,
        endDate: Long
    ) : ListDateSequenceDataHelper(minDate, startDate, endDate) {
        /**
         * Each day Calendar is changed twice in place, and the arguments are evaluated in order,
         * so the start-edge millis are read before the end edge is applied. Every entry is tagged
         * WEEK whatever the range type was.
         */
        override fun getDateSequenceValues(): List<DateRangeDataModel> {
            val daysList = startDate.toDaysList(endDate)
            // The capacity of 10 is only an initial size; the list grows as needed.
            val result = ArrayList<DateRangeDataModel>(10)
            daysList.forEach { day ->
                result.add(
                    DateRangeDataModel(
                        DateRangeType.WEEK,
                        day.apply { setTimeToStartEdge() }.timeInMillis,
                        day.apply { setTimeToEndEdge() }.timeInMillis
                    )
                )
            }
            return result
        }
    }

    class MonthListDateSequenceDataHelper(
        minDate: Long,
        startDate: Long,
        endDate: Long
    ) : ListDateSequenceDataHelper(minDate, startDate, endDate) {
        /**
         * Only startDate is used: it is moved to the first day of its year, so the loop runs from
         * that month up to the actual maximum month, for example 0..11, which gives twelve month
         * rows for a Gregorian year.
         */
        override fun getDateSequenceValues(): List<DateRangeDataModel> {
            val startDate = startDate.toCalendar().apply {
                setToMin(Calendar.DAY_OF_YEAR)
                setTimeToStartEdge()
            }
            val maxMonthInYear = startDate.getActualMaximum(Calendar.MONTH)
            val startMonth = startDate.get(Calendar.MONTH)
            val result = ArrayList<DateRangeDataModel>(10)
            for (month in startMonth..maxMonthInYear) {
                startDate.apply {
                    setToMin(Calendar.DATE)
                    setTimeToStartEdge()
                }
                val start = startDate.timeInMillis
                startDate.apply {
                    setToMax(Calendar.DATE)
                    setTimeToEndEdge()
                }
                val end = startDate.timeInMillis
                result.add(DateRangeDataModel(DateRangeType.MONTH, start, end))
                // roll changes the month without touching the year. A day left at month end is
                // clamped when rolling into a shorter month, and the next pass resets it to the
                // first day.
                startDate.roll(Calendar.MONTH, true)
            }
            return result
        }
    }

    class DayHoursListDateSequenceDataHelper(
        minDate: Long,
        startDate: Long,
        endDate: Long
    ) : ListDateSequenceDataHelper(minDate, startDate, endDate) {
        /**
         * Builds 24 hour rows from the start of startDate's day. Each row ends one hour minus 1000
         * ms after its start, for example 00:00:00 to 00:59:59.
         */
        override fun getDateSequenceValues(): List<DateRangeDataModel> {
            val days = now().apply {
                timeInMillis = startDate
                setTimeToStartEdge()
            }
            val result = ArrayList<DateRangeDataModel>(10)
            for (filed in 0..23) {
                val nextFiledTime = days.timeInMillis
                // roll wraps 23 back to 0 within the same day, so the date never moves. Each row's
                // end comes from its own start plus one hour, not from the rolled Calendar.
                days.roll(Calendar.HOUR_OF_DAY, true)
                result.add(DateRangeDataModel(DateRangeType.DAY, nextFiledTime, (nextFiledTime + TimeUnit.HOURS.toMillis(1)) - 1000))
            }
            return result
        }
    }
}
