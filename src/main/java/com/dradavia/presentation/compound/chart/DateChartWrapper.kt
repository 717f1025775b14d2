/*
 * Turns a list of timestamps into a scrollable bar chart of counts per hour, day, month or year,
 * with a summary panel showing a total or average and a date range for the bars on screen.
 * setChartData sorts the timestamps into a year/month/day/hour tree, and notifyDataChanged
 * flattens that tree into currentData for the selected chartType. It then installs the bars (x =
 * list index), sets the x-axis formatter and scrolls through moveChart. Drag callbacks keep
 * lastScrollPosition and the summary up to date, and data that arrives during a drag is held back
 * by shouldUpdate until the drag ends.
 */
package com.dradavia.presentation.compound.chart

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.dradavia.R
import com.dradavia.presentation.compound.chart.data.BarDataEntry
import com.dradavia.presentation.compound.chart.data.DefaultBarData
import com.dradavia.presentation.compound.chart.util.BarChartType
import com.dradavia.presentation.compound.chart.util.BarChartType.DAY
import com.dradavia.presentation.compound.chart.util.BarChartType.MONTH
import com.dradavia.presentation.compound.chart.util.BarChartType.WEEK
import com.dradavia.presentation.compound.chart.util.BarChartType.YEAR
import com.dradavia.presentation.compound.chart.util.CustomXAxisRenderer
import com.dradavia.presentation.compound.chart.util.RoundedBarChartRenderer
import com.dradavia.presentation.compound.chart.util.formatter.ValueFormatterProvider
import com.dradavia.presentation.compound.chart.util.formatter.core.BaseValueFormatter
import com.dradavia.presentation.compound.chart.util.formatter.x.DayXAxisValueFormatter
import com.dradavia.presentation.compound.chart.util.formatter.x.MonthXAxisValueFormatter
import com.dradavia.presentation.compound.chart.util.formatter.x.WeekXAxisValueFormatter
import com.dradavia.presentation.compound.chart.util.formatter.x.YearXAxisValueFormatter
import com.dradavia.util.extension.format
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.hide
import com.dradavia.util.extension.isCurrentMonth
import com.dradavia.util.extension.isToday
import com.dradavia.util.extension.setVisibility
import com.dradavia.util.extension.show
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

// year -> month -> day of month -> hour of day -> timestamps
internal typealias SortedData = HashMap<Int, HashMap<Int, HashMap<Int, HashMap<Int, MutableList<Long>>>>>

class DateChartWrapper @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0,
) : ConstraintLayout(context, attributeSet, style), OnChartGestureListener {

    // Assigned in initChart from the inflated layout; every method below except setup reads it.
    private lateinit var chart: BarChart
    // Inflated from the ViewStub on the first setErrorView call and reused after that.
    private var errorView: View? = null
    // True from the first onChartTranslate of a drag until onChartTranslateEnd.
    private var isScrolling = false
    // Lowest visible x recorded during a drag; when set, moveChart scrolls there instead of to its
    // computed default, and only setChartType clears it.
    private var lastScrollPosition: Float? = null
    // Set when setChartData arrives during a drag, so the redraw runs in onChartTranslateEnd.
    private var shouldUpdate = false
    // Null until the first setChartData; notifyDataChanged does nothing while it is null.
    private var sortedData: SortedData? = null
    private var chartType = BarChartType.DAY
    // Bars in display order, where a bar's index is its x value; the formatters, moveChart and the
    // summary handlers all read this list.
    private var currentData = listOf<BarDataEntry>()
    // Read from the showAverage attribute; when false the summary group is hidden and
    // handleRangeChanged returns early.
    private var shouldShowAverage = true

    init {
        setup(attributeSet)
    }

    // The timestamps are always bucketed at once, but the redraw waits if the user is dragging, so
    // the bars do not change under the finger.
    fun setChartData(data: List<Long>) {
        sortedData = sortData(data)
        if (isScrolling) {
            shouldUpdate = true
        } else {
            notifyDataChanged()
        }
    }

    // Clearing the scroll position makes the new view open at its default position rather than at
    // an x value that belonged to the old view's bars.
    fun setChartType(type: BarChartType) {
        chartType = type
        lastScrollPosition = null
        notifyDataChanged()
    }

    // When the error view already exists it is only shown again and errorState is not applied;
    // otherwise the stub receives the layout and inflates once. Returns null if the stub is not in
    // the layout.
    fun setErrorView(@LayoutRes errorState: Int): View? = chart.hide().run {
        errorView?.apply { show() } ?: findViewById<ViewStub>(R.id.stubDateChartOverlay)
            ?.apply { layoutResource = errorState }
            ?.inflate()
            ?.also { errorView = it }
    }

    fun hideErrorView() {
        errorView?.hide()
        chart.show()
    }

    // currentData is assigned first in every branch because updateChartData goes on to moveChart
    // and the summary handlers, which read it. Each view passes its window size: 24 hours, 7 days,
    // 31 days or 12 months.
    private fun notifyDataChanged() {
        if (sortedData == null) return
        when (chartType) {
            BarChartType.DAY -> {
                currentData = getDataByHours()
                updateChartData(convertToDataSet(currentData), DAY_MAX_VISIBLE_BARS)
                updateXAxis(DayXAxisValueFormatter(currentData))
            }

            BarChartType.WEEK -> {
                currentData = getDataByDays()
                updateChartData(convertToDataSet(currentData), WEEK_MAX_VISIBLE_BARS)
                updateXAxis(WeekXAxisValueFormatter(currentData))
            }

            BarChartType.MONTH -> {
                currentData = getDataByMonths()
                updateChartData(convertToDataSet(currentData), MONTH_MAX_VISIBLE_BARS)
                updateXAxis(MonthXAxisValueFormatter(currentData))
            }

            BarChartType.YEAR -> {
                currentData = getDataByYears()
                updateChartData(convertToDataSet(currentData), YEAR_MAX_VISIBLE_BARS)
                updateXAxis(YearXAxisValueFormatter(currentData))
            }
        }
    }

    // shouldShowAverage has to be read before initChart, which uses it to show or hide the summary
    // group. recycle returns the TypedArray once all attributes are read.
    private fun setup(attributeSet: AttributeSet?) {
        inflate(context, R.layout.date_chart_layout, this)
        context.obtainStyledAttributes(attributeSet, R.styleable.DateChartWrapper, 0, 0)
            .apply {
                shouldShowAverage = getBoolean(R.styleable.DateChartWrapper_showAverage, true)
                initChart(
                    getColor(
                        R.styleable.DateChartWrapper_chartSecondaryColor,
                        context.getColorSafe(R.color.black40),
                    ),
                    getBoolean(R.styleable.DateChartWrapper_chartIsScrollable, true),
                    getBoolean(R.styleable.DateChartWrapper_chartShowXAxisTop, true),
                    getString(R.styleable.DateChartWrapper_chartNoDataText)
                        ?: NO_CHART_DATA_DEFAULT_TEXT,
                )
                recycle()
            }
    }

    // Scaling, pinch and double-tap zoom are turned off, so the only gesture left is horizontal
    // scrolling of a fixed-width window. The left axis starts at 0 with a step of 1 because the
    // bars are whole counts. BOTH_SIDED draws x labels above and below the bars.
    private fun initChart(
        secondaryColor: Int,
        isScrollable: Boolean,
        showTopXAxis: Boolean,
        noChartDataText: String,
    ) {
        findViewById<Group>(R.id.groupDateChartAverage)?.setVisibility(shouldShowAverage)
        chart = findViewById(R.id.bcDateChart)
        if (!isScrollable) chart.disableScroll()
        chart.onChartGestureListener = this
        chart.setNoDataText(noChartDataText)
        chart.setNoDataTextColor(secondaryColor)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        // The y range is recomputed for the bars in the visible window, so tall bars off screen do
        // not flatten the visible ones.
        chart.setAutoScaleMinMaxEnabled(true)
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.isDoubleTapToZoomEnabled = false
        val radius = resources.getDimensionPixelOffset(R.dimen.md_smallest_dimen)
        chart.renderer = RoundedBarChartRenderer(chart, radius)
        chart.setXAxisRenderer(CustomXAxisRenderer(chart, secondaryColor))
        chart.xAxis.setDrawGridLines(false)
        chart.xAxis.position = if (showTopXAxis) {
            XAxis.XAxisPosition.BOTH_SIDED
        } else {
            XAxis.XAxisPosition.BOTTOM
        }
        chart.axisLeft.setDrawGridLines(false)
        chart.axisLeft.setDrawAxisLine(false)
        chart.axisLeft.setDrawTopYLabelEntryIfSingle(true)
        chart.axisLeft.axisMinimum = Y_AXIS_MIN
        chart.axisLeft.granularity = Y_AXIS_STEP
        chart.axisLeft.textColor = secondaryColor
        chart.axisLeft.valueFormatter = ValueFormatterProvider.getYValueFormatter()
        chart.axisRight.isEnabled = false
    }

    // Setting the maximum and the minimum visible range to the same value fixes the window at
    // exactly maxVisible bars, for example 24 in the day view, and both are applied after the new
    // data is installed.
    private fun updateChartData(
        barDataSet: BarDataSet,
        maxVisible: Float,
    ) {
        // With no entries, the chart's existing data is cleared.
        if (barDataSet.entries.isEmpty()) {
            chart.clear()
            return
        }
        barDataSet.setDrawValues(false)
        val primaryColor = context.getColorSafe(R.color.spaceCadet)
        barDataSet.color = primaryColor
        barDataSet.highLightColor = primaryColor
        chart.data = DefaultBarData(barDataSet)
        chart.setVisibleXRangeMaximum(maxVisible)
        chart.setVisibleXRangeMinimum(maxVisible)
        moveChart()
    }

    // Bar i is centred on x = i. DAY takes the last 24 bars: 48 bars gives 48 − 24 + 0.6 = 24.6.
    // The other cases reduce to index − max + 0.6. In the week view, today at index 20 gives 20 −
    // 7 + 0.6 = 13.6, which puts today at the right edge. When no bar matches, findIndex returns
    // −1 and the window starts before the first bar.
    private fun moveChart() {
        val size = currentData.size
        // Without a remembered scroll position, scroll so that the current period is visible
        val moveTo = lastScrollPosition ?: when (chartType) {
            DAY -> size - DAY_MAX_VISIBLE_BARS + BAR_HALF_SIZE
            WEEK -> size - WEEK_MAX_VISIBLE_BARS + BAR_HALF_SIZE - (size - currentData.findIndex {
                it.calendar.isToday()
            })

            MONTH -> size - MONTH_MAX_VISIBLE_BARS + BAR_HALF_SIZE - (size - currentData.findIndex {
                it.calendar.isToday()
            })

            YEAR -> size - YEAR_MAX_VISIBLE_BARS + BAR_HALF_SIZE - (size - currentData.findIndex {
                it.calendar.isCurrentMonth()
            })
        }
        // The move happens only once the chart is laid out and has no pending layout. Otherwise a
        // listener that removes itself does the move once, after the next layout pass.
        if (ViewCompat.isLaidOut(chart) && !chart.isLayoutRequested) {
            chart.moveViewToXSync(moveTo)
            handleRangeChanged()
        } else {
            chart.addOnLayoutChangeListener(
                object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        chart.moveViewToXSync(moveTo)
                        handleRangeChanged()
                    }
                },
            )
        }
    }

    // force = false lets the chart fit the requested label count to the axis instead of spreading
    // exactly that many labels.
    private fun updateXAxis(formatter: BaseValueFormatter) {
        chart.xAxis?.setLabelCount(formatter.getLabelsCount(), false)
        chart.xAxis?.valueFormatter = formatter
    }

    // ceil picks the first bar whose centre is inside the window. With lowestVisibleX 13.6,
    // summing starts at bar 14.
    private fun handleRangeChanged() {
        if (!shouldShowAverage) return
        val from = ceil(chart.lowestVisibleX).toInt()
        when (chartType) {
            DAY -> handleDayRangeChanged(from)
            WEEK -> handleWeekRangeChanged(from)
            MONTH -> handleMonthRangeChanged(from)
            YEAR -> handleYearRangeChanged(from)
        }
    }

    // The day view shows a total, not an average. The end of the range is the last bar's hour plus
    // one, zero-padded, so a last bar at hour 3 shows 04:00 and one at hour 23 shows 24:00. The
    // today text is used only when the first visible bar falls on today.
    private fun handleDayRangeChanged(from: Int) = currentData.subListSafe(from, DAY_MAX_VISIBLE_BARS.toInt())
        .takeUnless { it.isEmpty() }
        ?.apply {
            findViewById<TextView>(R.id.tvDateChartAverageTitle)?.text =
                context.getString(R.string.home_screen_total_msg)
            findViewById<TextView>(R.id.tvDateChartAverageCoughCount)?.text =
                sumOf { it.height }.toString()
            if (first().calendar.isToday()) {
                findViewById<TextView>(R.id.tvDateChartAverageDateRange)?.text =
                    context.getString(R.string.home_screen_today_msg)
            } else {
                lastOrNull()?.calendar?.let {
                    val hour = it.get(Calendar.HOUR_OF_DAY) + 1
                    findViewById<TextView>(R.id.tvDateChartAverageDateRange)?.text = context.getString(
                        com.dradavia.R.string.home_screen_range_mask,
                        first().calendar.format(DAY_FORMAT_PATTERN),
                        "${it.format(DAY_END_FORMAT_PATTERN)} ${if (hour > 9) "$hour:00" else "0$hour:00"}",
                    )
                }
            }
        }

    // Integer division by 7, whatever number of bars subListSafe returned: 20 over a week shows 2.
    private fun handleWeekRangeChanged(from: Int) = currentData.subListSafe(from, WEEK_MAX_VISIBLE_BARS.toInt())
        .takeUnless { it.isEmpty() }
        ?.apply {
            findViewById<TextView>(R.id.tvDateChartAverageTitle)?.text =
                context.getString(R.string.home_screen_average_msg)
            findViewById<TextView>(R.id.tvDateChartAverageCoughCount)?.text =
                (sumOf { it.height } / WEEK_MAX_VISIBLE_BARS.toInt()).toString()
            findViewById<TextView>(R.id.tvDateChartAverageDateRange)?.apply {
                text = context.getString(
                    com.dradavia.R.string.home_screen_range_mask,
                    firstOrNull()?.calendar?.format(WEEK_FORMAT_PATTERN),
                    lastOrNull()?.calendar?.format(WEEK_FORMAT_PATTERN),
                )
            }
        }

    // Same layout as the week summary, but divided by 31, and the dates use the week pattern.
    private fun handleMonthRangeChanged(from: Int) = currentData.subListSafe(from, MONTH_MAX_VISIBLE_BARS.toInt())
        .takeUnless { it.isEmpty() }
        ?.apply {
            findViewById<TextView>(R.id.tvDateChartAverageTitle)?.apply {
                text = context.getString(R.string.home_screen_average_msg)
            }
            findViewById<TextView>(R.id.tvDateChartAverageCoughCount)?.apply {
                text = (sumOf { it.height } / MONTH_MAX_VISIBLE_BARS.toInt()).toString()
            }
            findViewById<TextView>(R.id.tvDateChartAverageDateRange)?.apply {
                text = context.getString(
                    com.dradavia.R.string.home_screen_range_mask,
                    firstOrNull()?.calendar?.format(WEEK_FORMAT_PATTERN),
                    lastOrNull()?.calendar?.format(WEEK_FORMAT_PATTERN),
                )
            }
        }

    // Averages per day, not per month bar. The first visible month is widened to its first day at
    // 00:00:00 and the last to its final day at 23:59:59 before the days between them are counted.
    private fun handleYearRangeChanged(from: Int) = currentData.subListSafe(from, YEAR_MAX_VISIBLE_BARS.toInt())
        .takeUnless { it.isEmpty() }
        ?.apply {
            val minDateRange = first().calendar
            val maxDateRange = last().calendar
            if (minDateRange != null && maxDateRange != null) {
                minDateRange.apply {
                    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                    set(Calendar.HOUR_OF_DAY, getActualMinimum(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, getActualMinimum(Calendar.MINUTE))
                    set(Calendar.SECOND, getActualMinimum(Calendar.SECOND))
                }
                maxDateRange.apply {
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                    set(Calendar.HOUR_OF_DAY, getActualMaximum(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, getActualMaximum(Calendar.MINUTE))
                    set(Calendar.SECOND, getActualMaximum(Calendar.SECOND))
                }
                // The span runs from the first day 00:00:00 of the first month to the last day
                // 23:59:59 of the last month, and toDays truncates, so one day is added to count
                // both ends. January to December of one year gives 365 days. A zero span is
                // replaced by 1 so the division below cannot divide by zero.
                val totalDaysWithTracking = (TimeUnit.MILLISECONDS.toDays(
                    maxDateRange.timeInMillis - minDateRange.timeInMillis,
                ) + 1).takeUnless { it == 0L } ?: 1L
                findViewById<TextView>(R.id.tvDateChartAverageTitle)?.text =
                    context.getString(R.string.home_screen_average_msg)
                findViewById<TextView>(R.id.tvDateChartAverageCoughCount)?.text =
                    (sumOf { it.height } / totalDaysWithTracking).toString()
                findViewById<TextView>(R.id.tvDateChartAverageDateRange)?.text = context.getString(
                    com.dradavia.R.string.home_screen_range_mask,
                    minDateRange.format(YEAR_FORMAT_PATTERN),
                    maxDateRange.format(YEAR_FORMAT_PATTERN),
                )
            }
        }

    // Groups the timestamps by year with one reused Calendar, then builds a full skeleton for each
    // year: every month, every day of that month and hours 0 to 23, each with an empty list. Each
    // timestamp then goes into its hour bucket, and duplicates are counted separately. Empty input
    // returns an empty map.
    private fun sortData(data: List<Long>): SortedData {
        val sortedData = SortedData()
        val cal = Calendar.getInstance()
        data.groupBy { timeMillis ->
            cal.time = Date(timeMillis)
            cal.get(Calendar.YEAR)
        }
            .toMutableMap()
            .apply {
                // An empty year before the earliest tracked one
                minByOrNull { it.key }?.also {
                    // If the data only covers year Y, year Y − 1 is added with no timestamps, so
                    // the tree always holds one fully empty year before the first tracked one.
                    put(it.key - 1, emptyList())
                }
            }
            .forEach { yearEntry ->
                val calYear = Calendar.getInstance().apply {
                    set(
                        Calendar.YEAR,
                        yearEntry.key,
                    )
                }
                sortedData[yearEntry.key] = HashMap<Int, HashMap<Int, HashMap<Int, MutableList<Long>>>>()
                    .apply {
                        for (monthIndex in calYear.getActualMinimum(Calendar.MONTH)..calYear.getActualMaximum(
                            Calendar.MONTH,
                        )) {
                            // The day is set to 1 before the month so that lenient Calendar cannot
                            // roll over. With only the month changed, a current date of the 31st
                            // plus a 30-day month would resolve into the next month and give the
                            // wrong month length.
                            val calMonth = Calendar.getInstance().apply {
                                set(
                                    Calendar.YEAR,
                                    yearEntry.key,
                                )
                                set(Calendar.DAY_OF_MONTH, 1)
                                set(
                                    Calendar.MONTH,
                                    monthIndex,
                                )
                            }
                            put(monthIndex, HashMap())
                            for (dayIndex in calMonth.getActualMinimum(Calendar.DAY_OF_MONTH)..calMonth.getActualMaximum(
                                Calendar.DAY_OF_MONTH,
                            )) {
                                this[monthIndex]?.put(dayIndex, HashMap())
                                for (hourIndex in calMonth.getActualMinimum(Calendar.HOUR_OF_DAY)..calMonth.getActualMaximum(
                                    Calendar.HOUR_OF_DAY,
                                )) {
                                    this[monthIndex]?.get(dayIndex)?.put(hourIndex, mutableListOf())
                                }
                            }
                        }
                    }
                yearEntry.value.forEach { timestamp ->
                    val calTimestamp = Calendar.getInstance().apply {
                        time = Date(timestamp)
                    }
                    // Every hour bucket already exists from the skeleton, so the lookup chain
                    // finds the list for any timestamp in this year.
                    sortedData[yearEntry.key]?.get(calTimestamp.get(Calendar.MONTH))
                        ?.get(calTimestamp.get(Calendar.DAY_OF_MONTH))
                        ?.get(calTimestamp.get(Calendar.HOUR_OF_DAY))
                        ?.add(timestamp)
                }
            }
        return sortedData
    }

    // Each included day adds 24 bars, one per hour, whose height is that hour's timestamp count.
    private fun getDataByHours(): List<BarDataEntry> {
        val calDraw = Calendar.getInstance()
        val data = mutableListOf<BarDataEntry>()
        // Days are skipped until the first one with data, then every following day is kept
        var dataTrackingStarted = true
        sortedData?.forEach { yearEntry ->
            yearEntry.value.forEach { monthEntry ->
                monthEntry.value.forEach { dayEntry ->
                    if (dayEntry.value.any { it.value.isNotEmpty() } || !dataTrackingStarted) {
                        dayEntry.value.forEach { hourEntry ->
                            val rangeCal = Calendar.getInstance()
                            rangeCal.set(Calendar.YEAR, yearEntry.key)
                            rangeCal.set(Calendar.MONTH, monthEntry.key)
                            rangeCal.set(Calendar.DAY_OF_MONTH, dayEntry.key)
                            rangeCal.set(Calendar.HOUR_OF_DAY, hourEntry.key)
                            data.add(
                                BarDataEntry(
                                    rangeCal,
                                    hourEntry.value.size,
                                ),
                            )
                        }
                        // After the first included day, every later day is kept even when it is
                        // empty. Output stops right after today's 24 bars, so later days in the
                        // skeleton never appear.
                        dataTrackingStarted = false
                        calDraw.set(Calendar.YEAR, yearEntry.key)
                        calDraw.set(Calendar.MONTH, monthEntry.key)
                        calDraw.set(Calendar.DAY_OF_MONTH, dayEntry.key)
                        if (calDraw.isToday()) return data
                    }
                }
            }
        }
        return data
    }

    // Builds one bar per day. The first tracked week is padded back to Monday, and today's week is
    // padded forward with empty bars. Output stops there.
    private fun getDataByDays(): List<BarDataEntry> {
        val data = mutableListOf<BarDataEntry>()
        // As in the hour view, this flag is shared across months and years. Output starts at the
        // first tracked day and then continues without gaps.
        var dataTrackingStarted = true
        sortedData?.forEach { yearEntry ->
            yearEntry.value.forEach { monthEntry ->
                monthEntry.value.forEach { dayEntry ->
                    val rangeCal = Calendar.getInstance().apply {
                        set(Calendar.YEAR, yearEntry.key)
                        set(Calendar.MONTH, monthEntry.key)
                        set(Calendar.DAY_OF_MONTH, dayEntry.key)
                    }
                    val sum: Int = dayEntry.value.values.sumOf { it.size }
                    if (sum > 0 && dataTrackingStarted) {
                        // Fill the week up to the first tracked day with empty bars
                        val firstTrackingDayNumber = rangeCal.get(Calendar.DAY_OF_WEEK)
                        // Pads with weekday values from MONDAY (2) up to, but not including, the
                        // first tracked day. A Wednesday (4) adds two zero bars for values 2 and
                        // 3; a Sunday (1) maps to an end of 8 and adds six bars for 2 to 7.
                        for (gapDayIndex in Calendar.MONDAY until if (firstTrackingDayNumber == Calendar.SUNDAY) {
                            Calendar.SATURDAY + 1
                        } else {
                            firstTrackingDayNumber
                        }) {
                            data += BarDataEntry(
                                Calendar.getInstance()
                                    .apply {
                                        time = rangeCal.time
                                        set(Calendar.DAY_OF_WEEK, gapDayIndex)
                                    },
                                0,
                            )
                        }
                        dataTrackingStarted = false
                    }
                    if (!dataTrackingStarted) {
                        data += BarDataEntry(
                            rangeCal,
                            sum,
                        )
                        // For today on weekday n other than Sunday, the loop runs n through 7 and
                        // sets n + 1 up to 8, adding 8 − n zero bars, so a Friday adds two. On a
                        // Sunday the range 1..0 is empty and nothing is added.
                        if (rangeCal.isToday()) {
                            val lastDayNumber = rangeCal.get(Calendar.DAY_OF_WEEK)
                            val lastDayInWeek = if (lastDayNumber == Calendar.SUNDAY) {
                                lastDayNumber - 1
                            } else {
                                rangeCal.getActualMaximum(Calendar.DAY_OF_WEEK)
                            }
                            for (gapDayIndex in lastDayNumber..lastDayInWeek) {
                                data += BarDataEntry(
                                    Calendar.getInstance()
                                        .apply {
                                            time = rangeCal.time
                                            set(Calendar.DAY_OF_WEEK, gapDayIndex + 1)
                                        },
                                    0,
                                )
                            }
                            return data
                        }
                    }
                }
            }
        }
        return data
    }

    // Unlike the day view, inclusion starts at the whole month that holds the first timestamp.
    // From that month on, every day of every month is emitted, and output stops after the month
    // that contains today, so the rest of today's month appears as empty bars.
    private fun getDataByMonths(): List<BarDataEntry> {
        val data = mutableListOf<BarDataEntry>()
        var dataTrackingStarted = true
        sortedData?.forEach { yearEntry ->
            yearEntry.value.forEach { monthEntry ->
                if (!dataTrackingStarted || monthEntry.value.isFirstTrackingMonth()) {
                    var today = false
                    monthEntry.value.forEach { dayEntry ->
                        val rangeCal = Calendar.getInstance().apply {
                            set(Calendar.YEAR, yearEntry.key)
                            set(Calendar.MONTH, monthEntry.key)
                            set(Calendar.DAY_OF_MONTH, dayEntry.key)
                        }
                        data.add(
                            BarDataEntry(
                                rangeCal,
                                dayEntry.value.values.sumOf { it.size },
                            ),
                        )
                        if (rangeCal.isToday()) {
                            today = true
                        }
                    }
                    if (today) {
                        return data
                    }
                    dataTrackingStarted = false
                }
            }
        }
        return data
    }

    // True when any hour of any day in the month holds at least one timestamp.
    private fun HashMap<Int, HashMap<Int, MutableList<Long>>>.isFirstTrackingMonth(): Boolean =
        values.any { it.values.any { i -> i.size > 0 } }

    // No trimming happens here: every month of every year in the tree becomes a bar. That includes
    // the empty year before the first tracked one and the months after the current one. Two years
    // give 24 bars. The day is set to 1 before the month for the same rollover reason as in
    // sortData.
    private fun getDataByYears(): List<BarDataEntry> {
        val data = mutableListOf<BarDataEntry>()
        sortedData?.forEach { yearEntry ->
            yearEntry.value.forEach { monthEntry ->
                val rangeCal = Calendar.getInstance().apply {
                    set(Calendar.YEAR, yearEntry.key)
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.MONTH, monthEntry.key)
                    set(
                        Calendar.DAY_OF_MONTH,
                        getActualMinimum(Calendar.DAY_OF_MONTH),
                    )
                }
                data.add(
                    BarDataEntry(
                        rangeCal,
                        monthEntry.value.values.sumOf { day -> day.values.sumOf { it.size } },
                    ),
                )
            }
        }
        return data
    }

    // x is the list index, not a time, so the bars are evenly spaced and the formatters map
    // indices back to dates through currentData. The label is empty because the legend is
    // disabled.
    private fun convertToDataSet(data: List<BarDataEntry>) = BarDataSet(ArrayList<BarEntry>().apply {
        for (i in 0 until data.size) this.add(BarEntry(i.toFloat(), data[i].height.toFloat()))
    }, "")

    // Returns −1 when no element matches, which moveChart's arithmetic accepts.
    private fun <T> List<T>.findIndex(predicate: (T) -> Boolean) = this.indexOfFirst(predicate)

    // Returns a window of at most count items starting at from, shifted left to fit. With 30 bars,
    // from 28 and count 7, the end is clamped to 30 and the start moves to 23. A negative from
    // gives the first count items, and an empty list gives an empty result. The bounds use
    // currentData.size, which matches this list because it is only ever called on currentData.
    private fun <T> List<T>.subListSafe(from: Int, count: Int): List<T> {
        var safeFrom: Int
        var safeTo: Int
        when {
            from >= 0 -> {
                safeFrom = from
                safeTo = from + count
                if (safeTo > currentData.size) {
                    safeTo = currentData.size
                    safeFrom = if (safeTo - count >= 0) safeTo - count else 0
                }
                return if (safeFrom == 0 && safeTo == 0) {
                    emptyList()
                } else {
                    this.subList(safeFrom, safeTo)
                }
            }

            else -> {
                safeFrom = 0
                safeTo = count + 0
                return if (safeTo > currentData.size) {
                    this.subList(0, currentData.size)
                } else {
                    this.subList(safeFrom, safeTo)
                }
            }
        }
    }

    override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Not needed here
    }

    override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
        // Not needed here
    }

    override fun onChartLongPressed(me: MotionEvent?) {
        // Not needed here
    }

    override fun onChartDoubleTapped(me: MotionEvent?) {
        // Not needed here
    }

    override fun onChartSingleTapped(me: MotionEvent?) {
        // Not needed here
    }

    override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {
        // Not needed here
    }

    override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {
        // Not needed here
    }

    // Runs for each drag step. It records the position, so a redraw during or after the drag keeps
    // the view where the user left it, and it refreshes the summary live.
    override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {
        isScrolling = true
        lastScrollPosition = chart.lowestVisibleX
        handleRangeChanged()
    }

    // Applies an update that was held back during the drag. The position is recorded again just
    // before the redraw, so moveChart stays on it instead of jumping to the default.
    override fun onChartTranslateEnd() {
        isScrolling = false
        if (shouldUpdate) {
            shouldUpdate = false
            lastScrollPosition = chart.lowestVisibleX
            notifyDataChanged()
        }
    }

    companion object {
        private const val Y_AXIS_MIN = 0f
        private const val Y_AXIS_STEP = 1f
        /**
         * Added to each computed scroll start so that the edge bars are fully inside the window
         * rather than cut at their centres.
         */
        private const val BAR_HALF_SIZE = 0.6f
        /**
         * Used when the layout does not set the chartNoDataText attribute.
         */
        private const val NO_CHART_DATA_DEFAULT_TEXT = "No chart data available."

        /**
         * Each view's window width in bars. The week and month values are also the divisors of
         * their averages.
         */
        private const val DAY_MAX_VISIBLE_BARS = 24f
        private const val WEEK_MAX_VISIBLE_BARS = 7f
        private const val MONTH_MAX_VISIBLE_BARS = 31f
        private const val YEAR_MAX_VISIBLE_BARS = 12f

        private const val WEEK_FORMAT_PATTERN = "d. MMM yyyy"
        private const val DAY_FORMAT_PATTERN = "d MMM HH:00"
        private const val DAY_END_FORMAT_PATTERN = "d MMM"
        private const val YEAR_FORMAT_PATTERN = "MMM yyyy"

        private const val EMPTY_STRING = ""
    }
}
