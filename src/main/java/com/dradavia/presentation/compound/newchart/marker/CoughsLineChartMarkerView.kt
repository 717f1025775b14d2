/*
 * Draws the tooltip for a highlighted cough point. It shows a popup with the count and date, plus
 * a triangle badge above the plot area at the highlighted x. refreshContent fills the TextViews
 * from the entry's CoughsPointData, then draw paints the popup and then the badge. The chart
 * becomes chartView, which supplies the viewport's content top for the badge.
 */
package com.dradavia.presentation.compound.newchart.marker

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.IMarker
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.dradavia.R
import com.dradavia.presentation.compound.newchart.data.CoughsPointData
import com.dradavia.util.extension.getColorSafe

@SuppressLint("ViewConstructor")
class CoughsLineChartMarkerView(chart: LineChart, position: IMarker.Position) : MarkerView(
    chart.context,
    position,
    R.layout.positive_line_chart_marker_layout
) {

    /**
     * Property initializers run after the MarkerView constructor inflates the layout, so these
     * lookups find the marker's views.
     */
    private val tvCount: TextView = findViewById(R.id.tvPositiveLiveChartMarkerCoughCount)

    private val tvDate: TextView = findViewById(R.id.tvPositiveLiveChartMarkerDate)

    private val badgeWidth by lazy { chart.resources.getDimensionPixelOffset(R.dimen.md_half_dimen) }

    private val mMarkerBadgePath: Path by lazy { Path() }

    private val mMarkerBadgePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = chart.context.getColorSafe(R.color.parisDaisy)
        }
    }
    private val countAccentColor by lazy { chart.context.getColorSafe(R.color.parisDaisy) }
    private val countSuffix by lazy { chart.resources.getString(R.string.coughs_chart_marker_suffix) }

    init {
        // drawBadge reads the viewport through chartView and draws nothing while it is null.
        chartView = chart
    }

    override fun getMarkerHeight(): Float {
        // The reported height includes badgeWidth, the badge's extent above the content top.
        return super.getMarkerHeight() + badgeWidth
    }

    override fun getOffset(): MPPointF {
        // Centers the popup horizontally on the point and lifts it by its full height.
        return MPPointF(-(width / 2f), -height.toFloat())
    }

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        val data = e?.data as? CoughsPointData
        // Entries without CoughsPointData leave the previous text in place.
        if (data != null) {
            tvCount.setText(formatCount("${data.value}"), TextView.BufferType.SPANNABLE)
            tvDate.text = data.date
        }
        super.refreshContent(e, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        drawMarker(canvas, posX, posY)
        drawBadge(canvas, posX)
    }

    private fun drawMarker(canvas: Canvas, posX: Float, posY: Float) {
        val offset = getOffsetForDrawingAtPoint(posX, posY)
        val saveId = canvas.save()
        canvas.translate(posX + offset.x, 0f)
        // This is the single-argument View.draw, not recursion. The save and restore keep the
        // translation out of drawBadge, and since only x shifts, the popup starts at the canvas
        // top.
        draw(canvas)
        canvas.restoreToCount(saveId)
    }

    // Draws a downward-pointing triangle just above the chart content at the highlighted x.
    private fun drawBadge(canvas: Canvas, posX: Float) {
        chartView?.let {
            // With a badgeWidth of 8 px, the base runs from posX-8 to posX+8 at contentTop-8, and
            // the apex sits at contentTop+1dp.
            val badgeTop = it.viewPortHandler.contentTop() - badgeWidth
            mMarkerBadgePath.reset()
            mMarkerBadgePath.moveTo(posX - badgeWidth, badgeTop)
            mMarkerBadgePath.lineTo(posX + badgeWidth, badgeTop)
            mMarkerBadgePath.lineTo(posX, badgeTop + badgeWidth + Utils.convertDpToPixel(1f))
            mMarkerBadgePath.close()
            canvas.drawPath(mMarkerBadgePath, mMarkerBadgePaint)

        }
    }

    private fun formatCount(count: String): Spannable {
        return SpannableStringBuilder("$count $countSuffix").apply {
            // Only the count gets the accent color. For "12" the span covers indices 0 to 2, and
            // the suffix keeps the default color.
            setSpan(
                ForegroundColorSpan(countAccentColor),
                0,
                count.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
