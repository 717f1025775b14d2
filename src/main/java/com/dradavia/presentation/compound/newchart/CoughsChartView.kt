/*
 * Shows cough counts over a day, week, month or year as a scrollable line chart built with
 * MPAndroidChart. Callers set the range with setDateRange and the data with setData. Both go
 * through notifyDataChanged, which asks DefaultCoughsChartChartDataHelper to split the data into
 * Entry buckets for the current range and then calls one update method per range. Those methods
 * turn each bucket into a CoughsChartEntry with x starting at 1, choose a label format and a
 * visible window, and hand the result to updateChartData, which rebuilds the chart's data and
 * axes. Tapping a point reports its time span to the registered MarkerClickListener, and scrolling
 * in the day view switches the am/pm bottom label.
 */
package com.dradavia.presentation.compound.newchart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.dradavia.R
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.newchart.data.CoughsChartEntry
import com.dradavia.presentation.compound.newchart.data.CoughsLineDataSet
import com.dradavia.presentation.compound.newchart.data.CoughsPointData
import com.dradavia.presentation.compound.newchart.data.util.DefaultCoughsChartChartDataHelper
import com.dradavia.presentation.compound.newchart.formater.x.NewDayXAxisValueFormatter
import com.dradavia.presentation.compound.newchart.formater.x.NewMonthXAxisValueFormatter
import com.dradavia.presentation.compound.newchart.formater.x.NewWeekXAxisValueFormatter
import com.dradavia.presentation.compound.newchart.formater.x.NewYearXAxisValueFormatter
import com.dradavia.presentation.compound.newchart.marker.ChartLineTimeRange
import com.dradavia.presentation.compound.newchart.marker.CoughsLineChartMarkerView
import com.dradavia.presentation.compound.newchart.marker.MarkerClickListener
import com.dradavia.presentation.compound.newchart.renderer.CoughsChartRenderer
import com.dradavia.presentation.compound.newchart.renderer.CoughsXAxisRenderer
import com.dradavia.presentation.compound.newchart.renderer.CoughsYAxisRenderer
import com.dradavia.presentation.compound.newchart.renderer.NotesChartRender
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.viewmodel.ChartData
import com.dradavia.util.extension.OnScrollListener
import com.dradavia.util.extension.addOnScrollListener
import com.dradavia.util.extension.daysBetween
import com.dradavia.util.extension.format
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.getCurrentDayEdgeDates

import java.time.ZoneId

import java.util.Calendar
import java.util.Locale

import kotlin.math.min

/**
 * Implements OnScrollListener so the chart can report its horizontal position to onScroll once
 * setupChart registers this view.
 */
class CoughsChartView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) :
    ConstraintLayout(
        context,
        attributeSet,
        style
    ), OnScrollListener {

    /**
     * Stays null until setOnMarkerClickLister is called; taps before that are dropped because the
     * callback is invoked with a safe call.
     */
    private var onMarkerClickLister: MarkerClickListener? = null

    private val dataHelper = DefaultCoughsChartChartDataHelper()

    /**
     * Last data passed to setData; it starts empty, so the first render in setupChart shows no
     * coughs.
     */
    private var data: ChartData = ChartData()

    /**
     * Highest value in the visible window from the last notifyDataChanged; updateChartData scales
     * the y axis from it. The first render in setupChart runs before any notifyDataChanged, so it
     * uses this 1.0 default.
     */
    private var maxY: Float = 1.0f

    /**
     * Never MANUAL: init sets DAY and setDateRange maps a manual range onto one of the presets.
     */
    private var dateRangeType: DateRangeType
    /**
     * Bounds of the shown range as passed to the data helper; init sets them to the edges of the
     * current day.
     */
    private var from: Long
    private var to: Long

    /**
     * These three fields must be assigned before setup, because setupChart already generates day
     * data from them. dataHelper and data are declared above this block, so they are initialized
     * before it runs.
     */
    init {
        val currentDate = Calendar.getInstance()
        val currentDate2 = currentDate.getCurrentDayEdgeDates()
        dateRangeType = DateRangeType.DAY
        from = currentDate2.first
        to = currentDate2.second
        setup()
    }

    /**
     * Only the day view reacts: positions from x = 12 onward get the pm label, and earlier ones
     * get the am label. Other ranges keep the label that their update method set.
     */
    override fun onScroll(x: Float) {
        if (dateRangeType is DateRangeType.DAY) {
            val partOfDay = when {
                x >= 12 -> resources.getString(R.string.chart_wrapper_pm)
                else -> resources.getString(R.string.chart_wrapper_am)
            }
            updateBottomLabel(partOfDay)
        }
    }

    /**
     * Stores the range and rebuilds the chart, scrolling back to the first bucket. Example: a
     * manual range 10 days long is drawn as WEEK, 30 days as MONTH, 400 days as YEAR, and 0 or 1
     * day as DAY.
     */
    fun setDateRange(type: DateRangeType, from: Long, to: Long) {
        val newDateRangeType = when (type) {
            is DateRangeType.MANUAL -> {
                // A manual range is shown with the preset that fits its length
                val daysDiff = from.daysBetween(to)
                when {
                    daysDiff in 2..17 -> DateRangeType.WEEK
                    daysDiff in 18..364 -> DateRangeType.MONTH
                    daysDiff in 365..Int.MAX_VALUE -> DateRangeType.YEAR
                    else -> DateRangeType.DAY
                }
            }
            else -> type
        }
        dateRangeType = newDateRangeType
        this.from = from
        this.to = to
        notifyDataChanged()
    }

    /**
     * Rebuilds for the current range but keeps the scroll position, so refreshed data does not
     * jump the user back to the start.
     */
    fun setData(data: ChartData) {
        this.data = data
        notifyDataChanged(false)
    }

    fun setOnMarkerClickLister(onMarkerClickLister: MarkerClickListener) {
        this.onMarkerClickLister = onMarkerClickLister
    }

    /**
     * Inflation must come first, because chart and updateBottomLabel look up views in the inflated
     * layout.
     */
    private fun setup() {
        inflate(context, R.layout.cough_chart_layout, this)
        setupChart()
    }

    private fun setupChart() {
        val resolvedBlueColor = context.getColorSafe(R.color.resolutionBlue)
        val lightSlateGrayColor = context.getColorSafe(R.color.lightSlateGray)
        val mediumGap = resources.getDimension(R.dimen.md_quarter_dimen)
        // Zoom is turned off and drag is on, so the fixed-width window set in updateChartData can
        // only be moved sideways.
        chart.apply {
            setScaleEnabled(false)
            setPinchZoom(false)
            setDoubleTapToZoomEnabled(false)
            description?.isEnabled = false
            axisRight?.isEnabled = false
            disableEndOffset()
            setExtraOffsets(0f, 0f, 0f, 20f)
            setEndDragOffsetX(END_DRAG_OFFSET)
            isDragEnabled = true
            // Both axis renderers get the same quarter-dimension gap.
            setRendererLeftYAxis(CoughsYAxisRenderer(this, mediumGap))
            setXAxisRenderer(
                CoughsXAxisRenderer(this, mediumGap).apply {
                    // The top line uses the same color and dash pattern as the y-axis grid.
                    setTopLine(resolvedBlueColor, 1f, GRID_LINE_LENGTH, GRID_SPACE_LENGTH, GRID_PHASE)
                }
            )
            setCharRenderer(CoughsChartRenderer(this))
            setChartNoteRender(NotesChartRender(this))
            setMarker(CoughsLineChartMarkerView(this, IMarker.Position.ABOVE_CHART))
            // Only entries whose data is a CoughsPointData with a time range trigger the callback;
            // any other selection is ignored.
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                override fun onValueSelected(e: com.github.mikephil.charting.data.Entry?, h: Highlight?) {
                    val pointData = e?.data
                    when (pointData) {
                        is CoughsPointData -> {
                            pointData.timeRange?.let {
                                val startTime = it.first.timeInMillis
                                // Without an end date, the span runs to hour 0 of the next day in
                                // the system zone, keeping the start's minutes and seconds.
                                // Example: a start at 14:00 gives 00:00 on the following day.
                                val endTime = it.second?.timeInMillis
                                    ?: it.first.toInstant().atZone(ZoneId.systemDefault())
                                        .toLocalDateTime().plusDays(1).withHour(0)
                                        .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
                                onMarkerClickLister?.onLineClick(
                                    ChartLineTimeRange(
                                        startTime,
                                        endTime
                                    )
                                )
                            }
                        }
                    }
                }

                override fun onNothingSelected() {
                }
            })
            // This registration is what drives onScroll.
            addOnScrollListener(this@CoughsChartView)
        }
        chart.legend.apply {
            // A single custom entry with form NONE shows only the y-axis title text at the top
            // left, in place of a data set legend.
            setCustom(
                arrayOf(
                    LegendEntry(
                        context.getString(R.string.chart_wrapper_y_legend_title),
                        Legend.LegendForm.NONE,
                        Float.NaN,
                        Float.NaN,
                        null,
                        0x112233
                    )
                )
            )
            verticalAlignment = Legend.LegendVerticalAlignment.TOP_CENTERED
            horizontalAlignment = Legend.LegendHorizontalAlignment.MAX_LEFT
            xOffset = 8f
            textColor = context.getColorSafe(R.color.lightSlateGray)
            textSize = 14f
            typeface = ResourcesCompat.getFont(context, R.font.poppins_regular)
        }
        chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            // A granularity of 1 and a minimum of 1 match the x values, which start at 1 and step
            // by 1.
            granularity = 1f
            axisMinimum = 1f
            axisLineColor = Color.TRANSPARENT
            gridColor = resolvedBlueColor
            gridLineWidth = 1f
            textColor = lightSlateGrayColor
        }
        chart.axisLeft.apply {
            granularity = 1f
            labelCount = 5
            removeAllLimitLines()
            setDrawGridLinesBehindData(true)
            enableGridDashedLine(
                GRID_LINE_LENGTH,
                GRID_SPACE_LENGTH,
                GRID_PHASE
            )
            axisLineColor = resolvedBlueColor
            gridColor = resolvedBlueColor
            gridLineWidth = 1f
            textColor = lightSlateGrayColor
        }
        // The first render always uses the day view and scrolls to the start, before any setData
        // call.
        updateDayViewData(dataHelper.generateData(data, dateRangeType, from, to).chartData, true)
    }

    /**
     * Updates maxY before the dispatch because updateChartData reads it for the y axis. A range
     * type outside the four presets updates maxY but leaves the chart unchanged.
     */
    private fun notifyDataChanged(scrollToStart: Boolean = true) {
        val chartData = dataHelper.generateData(data, dateRangeType, from, to)
        maxY = chartData.windowMaxValue
        when (dateRangeType) {
            is DateRangeType.DAY -> {
                updateDayViewData(chartData.chartData, scrollToStart)
            }
            is DateRangeType.WEEK -> {
                updateWeekViewData(chartData.chartData, scrollToStart)
            }
            is DateRangeType.MONTH -> {
                updateMonthViewData(chartData.chartData, scrollToStart)
            }
            is DateRangeType.YEAR -> {
                updateYearViewData(chartData.chartData, scrollToStart)
            }
            else -> {
            }
        }
    }

    /**
     * Twelve buckets are the nominal visible range. The bottom label is reset to am on every
     * rebuild, and onScroll changes it later.
     */
    private fun updateDayViewData(entries: List<Entry>, scrollToStart: Boolean) {
        // Each label spans this bucket's start to the next one's. The last bucket has no next date
        // and ends at "12am".
        val resultData = generateChartDataData(entries) { current, nextDate ->
            (current.format(HOUR_DATE_FORMAT) +
                    " - " +
                    (nextDate?.format(HOUR_DATE_FORMAT)
                        ?: "12am")).lowercase(Locale.getDefault())
        }
        updateChartData(
            resultData,
            DAY_RANGE_VISIBLE,
            NewDayXAxisValueFormatter(entries),
            scrollToStart
        )
        updateBottomLabel(resources.getString(R.string.chart_wrapper_am))
    }

    private fun updateWeekViewData(entries: List<Entry>, scrollToStart: Boolean) {
        val resultData =
            generateChartDataData(entries) { current, _ -> current.format(DAY_DATE_FORMAT) }
        // A week with fewer than 7 buckets shows only as many as exist. Example: 5 buckets give a
        // range of 5, which becomes a window of 4 after the 0.8 factor in updateChartData.
        updateChartData(resultData,
                        if (entries.size < WEEK_RANGE_VISIBLE) entries.size.toFloat()
                        else WEEK_RANGE_VISIBLE,
                        NewWeekXAxisValueFormatter(entries),
                        scrollToStart
        )
        updateBottomLabel(resources.getString(R.string.chart_wrapper_day))
    }

    private fun updateMonthViewData(entries: List<Entry>, scrollToStart: Boolean) {
        val resultData = generateChartDataData(entries) { current, _ ->
            current.format(DAY_DATE_FORMAT)
        }
        updateChartData(resultData,
                        MONTH_RANGE_VISIBLE,
                        NewMonthXAxisValueFormatter(entries),
                        scrollToStart
        )
        updateBottomLabel(resources.getString(R.string.chart_wrapper_day))
    }

    private fun updateYearViewData(entries: List<Entry>, scrollToStart: Boolean) {
        val resultData =
            generateChartDataData(entries) { current, _ -> current.format(MONTH_DATE_FORMAT) }
        updateChartData(resultData,
                        YEAR_RANGE_MAX_VISIBLE,
                        NewYearXAxisValueFormatter(entries),
                        scrollToStart
        )
        updateBottomLabel(resources.getString(R.string.chart_wrapper_month))
    }

    /**
     * Turns buckets into chart entries in order, with x = index + 1. Each label is built from the
     * bucket's date and the next bucket's date, which is null for the last bucket, and the same
     * pair is stored as the entry's time range.
     */
    private fun generateChartDataData(
        entries: List<Entry>,
        dateFormatter: (Calendar, Calendar?) -> String
    ): List<CoughsChartEntry> {
        val resultData: MutableList<CoughsChartEntry> = mutableListOf()
        entries.forEachIndexed { entryId, entry ->
            val nextDate = entries.getOrNull(entryId + 1)
            val labelX = dateFormatter.invoke(entry.calendar, nextDate?.calendar)
            val x = (entryId + 1).toFloat()
            // Notes only mark the entry; they never change its y value or which case it falls
            // into.
            val notesVisible = entry.notes.isNotEmpty()
            // The first matching case wins. Coughs give y = cough count. Sessions without coughs
            // give y = 0. A bucket with neither, but followed by one with coughs or sessions,
            // gives y = 0 with the flag set to true. Anything else becomes an empty entry.
            // Example: [3 coughs], [nothing], [a session] yield (1, 3, false), (2, 0, true), (3,
            // 0, false).
            val theEntry: CoughsChartEntry = if (entry.coughs.isNotEmpty()) {
                CoughsChartEntry.create(
                    x,
                    entry.coughs.size.toFloat(),
                    false,
                    labelX,
                    entry.calendar to nextDate?.calendar,
                    notesVisible
                )
            } else if (entry.sessions.isNotEmpty()) {
                CoughsChartEntry.create(
                    x,
                    0f,
                    false,
                    labelX,
                    entry.calendar to nextDate?.calendar,
                    notesVisible
                )
            } else if (nextDate?.coughs?.isNotEmpty() == true || nextDate?.sessions?.isNotEmpty() == true) {
                CoughsChartEntry.create(
                    x,
                    0f,
                    true,
                    labelX,
                    entry.calendar to nextDate?.calendar,
                    notesVisible
                )
            } else {
                CoughsChartEntry.createEmpty(x, labelX, entry.calendar to nextDate?.calendar, notesVisible)
            }
            resultData.add(theEntry)
        }
        return resultData
    }

    private fun updateChartData(
        data: List<CoughsChartEntry>,
        visibleRange: Float,
        xFormatter: ValueFormatter,
        scrollToStart: Boolean
    ) {
        // Clears any highlight first, so the marker does not stay on an entry of the data being
        // replaced.
        chart.highlightValues(null)
        chart.data = LineData(CoughsLineDataSet(context, data))
        chart.axisLeft.apply {
            // Adds 10% headroom above the window's peak. Example: a maxY of 10 gives an axis
            // maximum of 11.
            axisMaximum = maxY * 1.1f
            // Must come after the maximum is set, because getMinYValue reads the axis maximum
            // back.
            axisMinimum = getMinYValue()
        }
        chart.apply {
            // The window is 80% of the nominal range, and setting equal minimum and maximum fixes
            // its width. Example: the day range of 12 shows 9.6 units, while labelCount stays 12.
            val visibleRangeAdjusted: Float = (visibleRange * 0.8).toFloat()
            setVisibleXRangeMaximum(visibleRangeAdjusted)
            setVisibleXRangeMinimum(visibleRangeAdjusted)
        }
        chart.xAxis.apply {
            labelCount = visibleRange.toInt()
            valueFormatter = xFormatter
        }
        if (scrollToStart) {
            // x = 1 is the first bucket and also the axis minimum.
            chart.moveViewToXSync(1f)
        }
        chart.invalidate()
    }

    private fun updateBottomLabel(text: String) {
        findViewById<TextView>(R.id.tvChartBottomLabel).text = text
    }

    /**
     * Puts the floor below zero by at least 0.08, or by 5% of the axis maximum when that is
     * larger. Example: a maximum of 11 gives -0.55, and a maximum of 1.1 gives -0.08.
     */
    private fun getMinYValue() = min(-0.08f, -(chart.axisLeft.mAxisMaximum * 0.05).toFloat())

    override fun onDetachedFromWindow() {
        // Drops the chart's data when the view leaves the window.
        chart.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Looks up the chart on every access instead of caching it; this works only after setup has
     * inflated the layout.
     */
    private val chart get() = findViewById<LineChart>(R.id.lcDateChart)

    /**
     * One time bucket from the data helper: its start, its coughs (their count becomes the y
     * value), its sessions and its notes.
     */
    data class Entry(
        val calendar: Calendar,
        val coughs: List<Long>,
        val sessions: List<SessionEntity>,
        val notes: List<NoteUIModel>
    )

    /**
     * The visible counts are nominal ranges: updateChartData shows 80% of each and uses the full
     * value as the label count. The three GRID values form the dash pattern shared by the y grid
     * and the top line of the x renderer.
     */
    companion object {
        private const val DAY_RANGE_VISIBLE = 12f
        private const val WEEK_RANGE_VISIBLE = 7f
        private const val MONTH_RANGE_VISIBLE = 18f
        private const val YEAR_RANGE_MAX_VISIBLE = 12f
        private const val DAY_DATE_FORMAT = "MMM d"
        private const val MONTH_DATE_FORMAT = "MMMM"
        private const val HOUR_DATE_FORMAT = "haaa"
        private const val Y_AXIS_X_OFFSET = 8f
        private const val Y_AXIS_LEGEND_TEXT_SIZE = 14f
        private const val END_DRAG_OFFSET = 12f
        private const val GRID_LINE_LENGTH = 7f
        private const val GRID_SPACE_LENGTH = 7f
        private const val GRID_PHASE = 7f
        private const val GRID_WIDTH = 1f
    }

}
