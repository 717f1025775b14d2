/*
 * Builds the list of selectable periods for a fast date switcher, with one subclass per range
 * type, each reaching from minDate up to the current period. The companion extension picks the
 * subclass from a DateRangeType, and the caller then calls getDateSequenceValues to get
 * DateRangeDataUIModel items. While building that list, each subclass marks the item matching
 * startDate with isSelected and records its index in selectedPosition. selectedPosition is
 * therefore only meaningful after getDateSequenceValues has run. Period boundaries come from
 * java.util.Calendar arithmetic.
 */
package com.dradavia.presentation.compound.fastdateswitcher

import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.compound.daterange.DateSequenceDataHelper
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.util.datetime.debugSDF
import com.dradavia.util.extension.getMonthsCountBetweenDates
import com.dradavia.util.extension.getWeekTimestampEdges
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.now
import com.dradavia.util.extension.setToMax
import com.dradavia.util.extension.setToMin
import com.dradavia.util.extension.setTimeToEndEdge
import com.dradavia.util.extension.setTimeToStartEdge
import com.dradavia.util.extension.toCalendar
import com.dradavia.util.extension.toDaysList
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The private constructor limits subclasses to the nested ones. minDate bounds the earliest
 * period, and startDate and endDate describe the current selection.
 */
sealed class FastDateSwitcherDataHelper private constructor(
    val minDate: Long,
    val startDate: Long,
    val endDate: Long
) : DateSequenceDataHelper<DateRangeDataUIModel> {
    /**
     * Stays -1 until getDateSequenceValues marks an item. Day and Week only set it while it is
     * still -1, so only their first match counts. Month and Year fall back to the last index when
     * nothing matched.
     */
    var selectedPosition = -1
        protected set

    /**
     * Inclusive range from minDate's year to the current year, so a minDate two years back gives
     * three years. The range is empty if minDate lies in a later year.
     */
    protected fun getAvailableYears(minDate: Long): IntRange {
        val startYear = now().apply { timeInMillis = minDate }[Calendar.YEAR]
        val endYear = now()[Calendar.YEAR]
        return startYear..endYear
    }

    /**
     * Turns each day from minDate through today into one DAY item spanning that day's start and
     * end edges.
     */
    class DayFastSwitcherHelper(
        minDate: Long,
        startDate: Long,
        endDate: Long
    ) : FastDateSwitcherDataHelper(minDate, startDate, endDate) {
        override fun getDateSequenceValues(): List<DateRangeDataUIModel> {
            // One calendar per day from minDate up to the end of today, as produced by toDaysList.
            val daysList = minDate.toDaysList(now().apply { setTimeToEndEdge() }.timeInMillis)
            // These two calendars are reused and overwritten for each day, so each model copies
            // their millis before the next iteration moves them.
            val startCalendar = startDate.toCalendar()
            val endCalendar = endDate.toCalendar()
            return daysList.mapIndexed { index: Int, calendar: Calendar ->
                startCalendar[Calendar.YEAR] = calendar[Calendar.YEAR]
                startCalendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR]
                startCalendar.setTimeToStartEdge()
                endCalendar[Calendar.YEAR] = calendar[Calendar.YEAR]
                endCalendar[Calendar.DAY_OF_YEAR] = calendar[Calendar.DAY_OF_YEAR]
                endCalendar.setTimeToEndEdge()
                val minDate = startCalendar.timeInMillis
                val maxDate = endCalendar.timeInMillis
                val dateRangeDataModel = DateRangeDataUIModel(
                    data = DateRangeDataModel(
                        dateRangeType = DateRangeType.DAY,
                        startDate = startCalendar.timeInMillis,
                        endDate = endCalendar.timeInMillis,
                    )
                )
                // Selects the first day whose span contains startDate. The local minDate and
                // maxDate shadow the class properties here.
                if (selectedPosition == -1 && minDate <= startDate && maxDate >= startDate) {
                    selectedPosition = index
                    dateRangeDataModel.isSelected = true
                }
                dateRangeDataModel
            }
        }
    }

    /**
     * Builds one WEEK item per week, from minDate's week up to the current week.
     */
    class WeekFastSwitcherHelper(minDate: Long, startDate: Long, endDate: Long) : FastDateSwitcherDataHelper(minDate, startDate, endDate) {
        override fun getDateSequenceValues(): List<DateRangeDataUIModel> {
            val firstMinDateCalendar = minDate.toCalendar()
            val firstSelectedDateCalendar = now()
            // Week of minDate plus the weeks left in the current year. For example, minDate in
            // week 10 and today in week 30 of a 52-week year gives 10 + 22 = 32.
            val firstMinDateWeek = firstMinDateCalendar[Calendar.WEEK_OF_YEAR] + (firstSelectedDateCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR) - firstSelectedDateCalendar[Calendar.WEEK_OF_YEAR])
            // Sums the week count of every available year, measured on startDate moved into each
            // year, and subtracts the value above. For the same example this is 52 − 32 = 20 weeks
            // back, giving 21 items from week 10 to week 30.
            val weekInitOffset = getAvailableYears(minDate).map {
                firstSelectedDateCalendar.timeInMillis = startDate
                firstSelectedDateCalendar[Calendar.YEAR] = it
                firstSelectedDateCalendar.getActualMaximum(Calendar.WEEK_OF_YEAR)
            }.sum() - firstMinDateWeek
            // Snaps startDate back to the start of its week; each week's range is tested against
            // this timestamp.
            firstSelectedDateCalendar.timeInMillis = startDate
            firstSelectedDateCalendar[Calendar.DAY_OF_WEEK] = firstSelectedDateCalendar.firstDayOfWeek
            firstSelectedDateCalendar.setTimeToStartEdge()
            val selectedFirstTimeStamp = firstSelectedDateCalendar.timeInMillis
            // Edges of the current week, shifted back by weekInitOffset so the loop starts at
            // minDate's week.
            val weekTimestampEdges = now().getWeekTimestampEdges()
            val startCalendar = now().apply {
                timeInMillis = weekTimestampEdges.first
                add(Calendar.WEEK_OF_YEAR, -weekInitOffset)
            }
            val endCalendar = now().apply {
                timeInMillis = weekTimestampEdges.second
                add(Calendar.WEEK_OF_YEAR, 0 - weekInitOffset)
            }
            // The lambda parameter is the list position, which is stored as selectedPosition for
            // the first week containing selectedFirstTimeStamp.
            return (0..weekInitOffset).map { weekOfYear ->
                val dateRangeDataModel = DateRangeDataUIModel(
                    data = DateRangeDataModel(
                        dateRangeType = DateRangeType.WEEK,
                        startDate = startCalendar.timeInMillis,
                        endDate = endCalendar.timeInMillis,
                    )
                )
                if (
                    selectedPosition == -1 &&
                    startCalendar.timeInMillis <= selectedFirstTimeStamp &&
                    selectedFirstTimeStamp <= endCalendar.timeInMillis
                ) {
                    dateRangeDataModel.isSelected = true
                    selectedPosition = weekOfYear
                }
                // The calendars advance only after the model has copied their millis, so each item
                // holds its own week.
                startCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                endCalendar.add(Calendar.WEEK_OF_YEAR, 1)
                dateRangeDataModel
            }
        }
    }

    /**
     * Builds one MONTH item per month, from minDate's month up to the current month.
     */
    class MonthFastSwitcherHelper(minDate: Long, startDate: Long, endDate: Long) : FastDateSwitcherDataHelper(minDate, startDate, endDate) {
        override fun getDateSequenceValues(): List<DateRangeDataUIModel> {
            // The selection test uses startDate pushed one minute later, with an inclusive start
            // and an exclusive end.
            val monthStartDate = startDate + TimeUnit.MINUTES.toMillis(1)
            // minDate moved to the start of its month, so monthsCount counts months from that
            // month to now.
            val firstMinDateCal = now().apply {
                timeInMillis = minDate
                setToMin(Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
            }
            val monthsCount = getMonthsCountBetweenDates(firstMinDateCal.timeInMillis, now().timeInMillis)
            val startCalendar = now().apply {
                setToMin(Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
                add(Calendar.MONTH, -monthsCount)
            }
            // Starts at the last day of the current month before going back monthsCount months. A
            // shorter target month clamps the day, which the loop then repairs.
            val endCalendar = now().apply {
                setToMax(Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND)
                add(Calendar.MONTH, -monthsCount)
            }
            // Produces monthsCount + 1 items, oldest month first and ending with the current
            // month.
            return (0..monthsCount).map { month ->
                endCalendar.setToMax(Calendar.DAY_OF_MONTH)
                val yearSwitcherModel = DateRangeDataUIModel(
                    data = DateRangeDataModel(
                        dateRangeType = DateRangeType.MONTH,
                        startDate = startCalendar.timeInMillis,
                        endDate = endCalendar.timeInMillis
                    )
                )
                // Month ranges do not overlap, so at most one item matches. Unlike Day and Week,
                // this test does not check selectedPosition first.
                val selectedPositionCondition = startCalendar.timeInMillis <= monthStartDate && monthStartDate < endCalendar.timeInMillis

                logd(
                    "index = $month startCalendar = ${debugSDF.format(startCalendar.timeInMillis)} endCalendar = ${debugSDF.format(endCalendar.timeInMillis)} " +
                            "monthStartDate = ${debugSDF.format(monthStartDate)} selectedPositionCondition = $selectedPositionCondition"
                )
                if (selectedPositionCondition) {
                    yearSwitcherModel.isSelected = true
                    selectedPosition = month
                }
                startCalendar.add(Calendar.MONTH, 1)
                endCalendar.add(Calendar.MONTH, 1)
                yearSwitcherModel
            }.also {
                logd("getFastDateSwitcherValues selectedPosition = $selectedPosition")
                // With no match, the last item (the current month) becomes selectedPosition, but
                // no model gets isSelected.
                if (selectedPosition == -1) {
                    selectedPosition = it.lastIndex
                }
            }
        }
    }

    /**
     * Builds one YEAR item per available year, each a copy of the selection moved into that year.
     */
    class YearFastSwitcherHelper(minDate: Long, startDate: Long, endDate: Long) : FastDateSwitcherDataHelper(minDate, startDate, endDate) {
        override fun getDateSequenceValues(): List<DateRangeDataUIModel> {
            val availableYears = getAvailableYears(minDate)
            val selectedYear = now().apply {
                timeInMillis = startDate
            }[Calendar.YEAR]

            // Shrinks the selection by one minute at each end, then moves it into every year by
            // changing only YEAR. Each item therefore keeps startDate's month, day and time of
            // day.
            return now().apply {
                timeInMillis = startDate + TimeUnit.MINUTES.toMillis(1)
            }.let { startTime ->
                now().apply {
                    timeInMillis = endDate - TimeUnit.MINUTES.toMillis(1)
                }.let { endTime ->
                    logd("YearFastSwitcherHelper availableYears = $availableYears")
                    // startTime and endTime are reused across years, and each model copies their
                    // millis before the next year overwrites them.
                    availableYears.mapIndexed { index: Int, year: Int ->
                        startTime[Calendar.YEAR] = year
                        endTime[Calendar.YEAR] = year
                        val dateRangeDataModel = DateRangeDataUIModel(
                            data = DateRangeDataModel(
                                dateRangeType = DateRangeType.YEAR,
                                startDate = startTime.timeInMillis,
                                endDate = endTime.timeInMillis
                            )
                        )
                        logd("YearFastSwitcherHelper selectedYear = $selectedYear")
                        logd("YearFastSwitcherHelper year = $year")
                        // Matches on the year number alone, so the item for startDate's year is
                        // chosen regardless of month.
                        if (selectedYear == year) {
                            selectedPosition = index
                            dateRangeDataModel.isSelected = true
                        }
                        logd("YearFastSwitcherHelper yearSwitcherModel.isSelected = ${dateRangeDataModel.isSelected}")
                        logd("YearFastSwitcherHelper selectedPosition = $selectedPosition")
                        dateRangeDataModel
                    }.also {
                        // With no match, the last item (the current year) becomes selectedPosition
                        // without isSelected being set.
                        if (selectedPosition < 0) {
                            selectedPosition = it.lastIndex
                        }
                    }
                }
            }
        }
    }

    class ManualFastSwitcherHelper(minDate: Long, startDate: Long, endDate: Long) :
        FastDateSwitcherDataHelper(minDate, startDate, endDate) {
        override fun getDateSequenceValues(): List<DateRangeDataUIModel> {
            // Always returns a single item holding the exact startDate and endDate, selected at
            // position 0.
            selectedPosition = 0
            return listOf(
                DateRangeDataUIModel(
                    data = DateRangeDataModel(
                        dateRangeType = DateRangeType.MANUAL,
                        startDate = startDate,
                        endDate = endDate,
                    )
                ).apply {
                    isSelected = true
                }
            )
        }
    }

    companion object {
        /**
         * DAY, WEEK, MONTH and YEAR each get their own helper; every other DateRangeType gets
         * ManualFastSwitcherHelper.
         */
        fun DateRangeType.toFastDateSwitcherDataHelper(
            minDate: Long,
            startDate: Long,
            endDate: Long,
        ): FastDateSwitcherDataHelper = when (this) {
            is DateRangeType.DAY -> DayFastSwitcherHelper(minDate, startDate, endDate)
            is DateRangeType.WEEK -> WeekFastSwitcherHelper(minDate, startDate, endDate)
            is DateRangeType.MONTH -> MonthFastSwitcherHelper(minDate, startDate, endDate)
            is DateRangeType.YEAR -> YearFastSwitcherHelper(minDate, startDate, endDate)
            else -> ManualFastSwitcherHelper(minDate, startDate, endDate)
        }
    }
}
