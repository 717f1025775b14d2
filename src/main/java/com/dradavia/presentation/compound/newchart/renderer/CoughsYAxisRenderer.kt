/*
 * Draws the left-axis labels moved left by dividerWidth, each with a short white tick running out
 * from the content's left edge at the label's y position.
 */
package com.dradavia.presentation.compound.newchart.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.dradavia.R

class CoughsYAxisRenderer(
    chart: LineChart,
    private val dividerWidth: Float
) : YAxisRenderer(
    chart.viewPortHandler,
    chart.axisLeft, chart.getTransformer(YAxis.AxisDependency.LEFT)
) {

    private val mAxisLabelLinePaint = Paint().apply {
        color = Color.WHITE
        strokeWidth = chart.resources.getDimension(R.dimen.divider_size)
    }

    override fun drawYLabels(c: Canvas?, fixedPosition: Float, positions: FloatArray?, offset: Float) {
        // For example, with 5 entries, the bottom label off, the top label on and the single-top
        // flag set, from is 1 and to drops from 5 to 4, so indices 1 to 3 are drawn.
        val from = if (!mYAxis.isDrawBottomYLabelEntryEnabled) 1 else 0
        var to = if (mYAxis.isDrawTopYLabelEntryEnabled) {
            mYAxis.mEntryCount
        } else {
            (mYAxis.mEntryCount - 1)
        }

        if (mYAxis.isDrawTopYLabelEntryEnabled) {
            if (mYAxis.isDrawTopYLabelEntryIfSingleEnabled && to > 2) {
                to--
            }
        }
        val xOffset = mYAxis.labelXOffset

        for (i in from until to) {
            val drawString = mYAxis.getFormattedLabel(i)
            // positions holds x,y pairs, so the y value of entry i is at 2i+1; positions must not
            // be null.
            val yCoord = positions!![i * 2 + 1]
            // offset moves only the text; the tick stays at the exact label position.
            c?.drawText(drawString, fixedPosition + xOffset - dividerWidth, positions[i * 2 + 1] + offset, mAxisLabelPaint)
            c?.drawLine(mViewPortHandler.contentLeft() - dividerWidth, yCoord, mViewPortHandler.contentLeft(), yCoord, mAxisLabelLinePaint)
        }
    }
}
