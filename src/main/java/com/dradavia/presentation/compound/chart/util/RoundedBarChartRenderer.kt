/*
 * For each entry in a data set, builds a rectangle in chart values, converts it to pixels with the
 * axis transformer and draws it as a rounded rectangle. The rectangle spans the bar width centred
 * on the entry's x and runs from zero up to y, scaled by the animation phase. One paint, coloured
 * by the data set, and one reused rectangle serve every bar.
 */
package com.dradavia.presentation.compound.chart.util

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.renderer.BarChartRenderer

/**
 * Draws every bar with corners rounded by radius pixels.
 */
class RoundedBarChartRenderer(
    chart: BarChart,
    private val radius: Int,
) : BarChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    /**
     * Reused for every bar so the draw loop allocates nothing. Its contents only hold for the
     * current iteration.
     */
    private val barRect = RectF()

    override fun drawDataSet(c: Canvas, dataSet: IBarDataSet, index: Int) {
        val trans = mChart.getTransformer(dataSet.axisDependency)
        // With a bar width of 0.8 the half is 0.4, so a bar at x = 3 spans 2.6 to 3.4 in value
        // units.
        val barWidthHalf = mChart.barData.barWidth / 2f
        // Runs from 0 to 1 during the grow animation. An entry with y = 10 at phase 0.5 is drawn
        // to height 5.
        val phaseY = mAnimator.phaseY

        // Only the data set's single colour is read, so every bar in the set is painted the same.
        mRenderPaint.color = dataSet.color

        for (i in 0 until dataSet.entryCount) {
            val entry = dataSet.getEntryForIndex(i)
            barRect.set(entry.x - barWidthHalf, entry.y * phaseY, entry.x + barWidthHalf, 0f)
            // Converts the rectangle to screen pixels in place, so the bounds checks below compare
            // pixels.
            trans.rectValueToPixel(barRect)

            // Bars left of the content are skipped; the first bar right of it ends the loop.
            if (!mViewPortHandler.isInBoundsLeft(barRect.right)) continue
            if (!mViewPortHandler.isInBoundsRight(barRect.left)) break

            c.drawRoundRect(barRect, radius.toFloat(), radius.toFloat(), mRenderPaint)
        }
    }
}
