/*
 * Shows three figures for a selected time range: the number of coughs, the recorded time and the
 * coughs per hour. Each figure also gets a deviation indicator that compares it with the preceding
 * period, which runs from prevRangeFrom up to timeRange.first. setRangeType changes the range and
 * recomputes prevRangeFrom, and setData replaces the cough timestamps and sessions. Both then call
 * updateView, which rebuilds every figure from this stored state. init starts with the current
 * day's edges and inflates the layout before the first updateView.
 */
package com.dradavia.presentation.compound.counter

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.dradavia.R
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.presentation.compound.CoughCounterDeviationImageView
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.main.fragments.home.viewmodel.ChartData
import com.dradavia.util.TimeFormatter
import com.dradavia.util.extension.daysBetween
import com.dradavia.util.extension.daysToMillis
import com.dradavia.util.extension.getColorSafe
import com.dradavia.util.extension.getCurrentDayEdgeDates
import com.dradavia.util.extension.getPrevMonthStartEdge
import com.dradavia.util.extension.getPrevYearStartEdge
import com.dradavia.util.extension.hoursToMillis
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.millisToHours
import com.dradavia.util.extension.millisToMinutes
import com.dradavia.util.extension.minutesToHour
import com.dradavia.util.extension.now
import com.dradavia.util.extension.overlap
import com.dradavia.util.extension.toCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class CoughCounterView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, style: Int = 0
) : ConstraintLayout(context, attributeSet, style) {

    companion object {
        private const val ABSOLUTE_MAX_DAYS_HOURS = 24L
        private const val MAX_MINUTES_IN_HOUR = 59L
    }

    /**
     * Stays null until setData runs; the recorded-time sums then stay 0 because the null-safe
     * filter and forEach are skipped.
     */
    private var sessionsData: List<SessionEntity>? = null

    /**
     * The first value is the range start and the second is the range end, in the same epoch units
     * as the cough timestamps and session times.
     */
    private var timeRange: Pair<Long, Long> = Pair(0L, 0L)

    private var coughData: List<Long> = listOf()

    private var dateRangeType: DateRangeType = DateRangeType.DAY

    /**
     * Start of the comparison period; that period ends at timeRange.first.
     */
    private var prevRangeFrom: Long = 0L

    /**
     * timeRange must be set before calculatePrevRangeFrom reads it, and setup must inflate the
     * layout before updateView looks up its views.
     */
    init {
        timeRange = now().getCurrentDayEdgeDates()
        prevRangeFrom = calculatePrevRangeFrom()
        setup()
    }

    /**
     * prevRangeFrom is recomputed only after both dateRangeType and timeRange are assigned,
     * because it reads both of them.
     */
    fun setRangeType(type: DateRangeType, from: Long, to: Long) {
        dateRangeType = type
        timeRange = Pair(from, to)
        prevRangeFrom = calculatePrevRangeFrom()
        updateView()
    }

    fun setData(data: Pair<List<Long>, List<SessionEntity>>) {
        coughData = data.first
        sessionsData = data.second
        updateView()
    }

    fun setData(data: ChartData) {
        coughData = data.coughData
        sessionsData = data.sessions
        updateView()
    }

    /**
     * For WEEK, MANUAL and DAY, the range start is moved back by the daysBetween count; if that
     * count is 7, the previous period starts 7 days earlier. MONTH and YEAR instead use
     * calendar-based start edges.
     */
    private fun calculatePrevRangeFrom(): Long {
        return when (dateRangeType) {
            is DateRangeType.WEEK,
            is DateRangeType.MANUAL,
            is DateRangeType.DAY -> {
                val days = timeRange.first.daysBetween(timeRange.second)
                timeRange.first - days.daysToMillis()
            }
            is DateRangeType.MONTH -> {
                timeRange.first.toCalendar().getPrevMonthStartEdge()
            }
            is DateRangeType.YEAR -> {
                timeRange.first.toCalendar().getPrevYearStartEdge()
            }
        }
    }

    private fun updateView() {
        // COUGHS COUNT //
        val currentCoughsCount = calculateCoughCount(timeRange.first..timeRange.second)
        val coughsTextView = findViewById<TextView>(R.id.tvCoughCounterCoughs)
        coughsTextView?.text = currentCoughsCount.toString()
        // COUGHS COUNT DIFFERENCE //
        val prevCoughsCount = calculateCoughCount(prevRangeFrom..timeRange.first)
        val coughsDifference =
            findViewById<CoughCounterDeviationImageView>(R.id.ccdivCoughCounterCoughsDiff)
        coughsDifference.showDifference(prevCoughsCount, currentCoughsCount)

        // HOURS TRACKED //
        val time = calculateCurrentRecordedTime()
        // TIME RANGE
        val formattedTime = formatTime(time.first, time.second)
        val hoursTextView = findViewById<TextView>(R.id.tvCoughCounterHours)
        hoursTextView?.text = formattedTime
        // HOURS TRACKED DIFFERENCE //
        val prevRecordedTime = calculatePrevRecordedHours()
        // Adds the leftover minutes converted by minutesToHour to the whole hours, giving the
        // Float hour total used for both the comparison and the per-hour rate.
        val currentRecordedTime = time.first + time.second.minutesToHour()
        val prevRecordedTimeHour = prevRecordedTime.first + prevRecordedTime.second.minutesToHour()
        val recordedTimeDifference =
            findViewById<CoughCounterDeviationImageView>(R.id.ccdivCoughCounterHoursDiff)
        recordedTimeDifference.showDifference(prevRecordedTimeHour, currentRecordedTime)

        logd("currentCoughsCount = $currentCoughsCount, currentRecordedTime = $currentRecordedTime")

        // COUGHS PER HOUR //
        val coughsPerHour = calculateCoughsPerHour(currentCoughsCount, currentRecordedTime)
        // COUGHS PER HOUR DIFFERENCE //
        val prevCoughsPerHour = calculateCoughsPerHour(prevCoughsCount, prevRecordedTimeHour)
        val coughsPerHourTextView = findViewById<TextView>(R.id.tvCoughCounterCoughsPerHour)
        // Locale.US keeps a dot as the decimal separator on every device locale, with one decimal
        // place.
        coughsPerHourTextView?.text = String.format(Locale.US, "%.1f", coughsPerHour)
        val coughsPerHourDifference =
            findViewById<CoughCounterDeviationImageView>(R.id.tvCoughCounterCoughsPerHourDiff)
        coughsPerHourDifference.showDifference(prevCoughsPerHour, coughsPerHour)
    }

    private fun calculateCoughCount(range: LongRange): Int {
        return coughData.filter { it in range }.size
    }

    /**
     * Each session spans startTime to lastHeartBeat and is clipped to timeRange before its length
     * is summed. For example, a 10:00–12:30 session with the range starting at 11:00 adds 1h30m,
     * so the result is (1, 30).
     */
    private fun calculateCurrentRecordedTime(): Pair<Long, Long> {
        var recTime = 0L
        val overlappingSessions = sessionsData?.filter {
            (it.startTime to it.lastHeartBeat).overlap(timeRange)
        }
        overlappingSessions?.forEach {
            recTime += minOf(it.lastHeartBeat, timeRange.second) - maxOf(it.startTime, timeRange.first)
        }
        val hours = recTime.millisToHours()
        val minutes = (recTime - hours.hoursToMillis()).millisToMinutes()
        return Pair(hours, minutes)
    }

    /**
     * Uses the same clipping as the current period, but against prevRangeFrom..timeRange.first.
     */
    private fun calculatePrevRecordedHours(): Pair<Long, Long> {
        var recTime = 0L
        val overlappingSessions = sessionsData?.filter {
            (it.startTime to it.lastHeartBeat).overlap(prevRangeFrom to timeRange.first)
        }
        overlappingSessions?.forEach {
            recTime += minOf(it.lastHeartBeat, timeRange.first) - maxOf(it.startTime, prevRangeFrom)
        }
        val hours = recTime.millisToHours()
        val minutes = (recTime - hours.hoursToMillis()).millisToMinutes()
        return Pair(hours, minutes)
    }

    private fun setup() {
        inflate(context, R.layout.cough_counter_layout, this)
        clipChildren = false
        clipToPadding = false

        // The top padding equals the triangle size in generateBackgroundDrawable, which leaves
        // room for the triangle drawn outward from the content's top edge; clipping is off so it
        // can draw past child bounds.
        setPadding(0, resources.getDimensionPixelSize(R.dimen.md_half_dimen), 0, 0)

        val llContentRoot = findViewById<LinearLayout>(R.id.llContentRoot)
        llContentRoot.background = generateBackgroundDrawable()

        updateView()
    }

    private fun generateBackgroundDrawable(): Drawable {
        val drawable = MaterialShapeDrawable(
            ShapeAppearanceModel.Builder()
                .setTopEdge(
                    TriangleEdgeTreatment(
                        resources.getDimensionPixelSize(R.dimen.md_half_dimen).toFloat(),
                        false
                    )
                )
                .build()
        )
        // The outline uses the divider width, and the fill comes from the tint set below.
        drawable.setStroke(
            resources.getDimensionPixelSize(R.dimen.divider_size).toFloat(),
            context.getColorSafe(R.color.resolutionBlue)
        )
        drawable.setTint(context.getColorSafe(R.color.spaceCadet25))

        return drawable
    }

    // Caps the shown time at 24 hours for every day of the selected range
    private fun formatTime(hours: Long, minutes: Long): String {
        // Allows 24 hours for each whole day in the range plus one; a single-day range of under
        // 24h gives 0 whole days, so the cap is 24.
        val maxAllow = ABSOLUTE_MAX_DAYS_HOURS *
                (TimeUnit.MILLISECONDS.toDays(timeRange.second - timeRange.first).toInt() + 1)
        // A 59-minute remainder counts as the next hour; 23h59m in a one-day range gives 24, which
        // reaches the cap, so 24:00 is shown.
        val max = if (minutes == MAX_MINUTES_IN_HOUR) hours + 1 else hours
        return if (max >= maxAllow) TimeFormatter.format(maxAllow, 0) else TimeFormatter.format(hours, minutes)
    }

    private fun calculateCoughsPerHour(coughsCount: Int, hoursTracked: Float): Float {
        // Returns 0 instead of dividing when nothing was tracked.
        if (coughsCount == 0 || hoursTracked == 0.0F) return 0.0F
        return coughsCount / hoursTracked
    }
}
