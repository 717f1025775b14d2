/*
 * Draws a bar chart's x-axis in one fixed color for both labels and line. The renderer is built
 * from the chart's own viewport, x-axis and left-axis transformer. Labels are drawn only below the
 * content. The axis line keeps the axis's configured width and dash but not its color.
 */
package com.dradavia.presentation.compound.chart.util

import android.graphics.Canvas
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF

class CustomXAxisRenderer(
    barChart: BarChart,
    private val color: Int,
) : XAxisRenderer(
    barChart.viewPortHandler,
    barChart.xAxis,
    barChart.getTransformer(YAxis.AxisDependency.LEFT),
) {

    init {
        // The color is set once here, because the overridden label drawing below never resets the
        // paint color.
        mAxisLabelPaint.color = this.color
    }

    override fun renderAxisLabels(c: Canvas?) {
        if (!mXAxis.isEnabled || !mXAxis.isDrawLabelsEnabled) return

        val pointF = MPPointF.getInstance(0f, 0f)

        // TOP and TOP_INSIDE positions draw no labels. Anchor x 0.5 and y 0 centers each label on
        // its x value and hangs it below the content bottom plus the axis y offset.
        if (mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED
            || mXAxis.position == XAxis.XAxisPosition.BOTTOM
        ) {
            pointF.x = 0.5f
            pointF.y = 0f
            drawLabels(c, mViewPortHandler.contentBottom() + mXAxis.yOffset, pointF)
        }

    }

    override fun renderAxisLine(c: Canvas) {
        if (!mXAxis.isDrawAxisLineEnabled || !mXAxis.isEnabled) return

        // This color is reapplied on every draw and replaces the axis's own line color.
        mAxisLinePaint.color = this.color
        mAxisLinePaint.strokeWidth = mXAxis.axisLineWidth
        mAxisLinePaint.pathEffect = mXAxis.axisLineDashPathEffect

        if (mXAxis.position == XAxis.XAxisPosition.TOP
            || mXAxis.position == XAxis.XAxisPosition.TOP_INSIDE
            || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED
        ) {
            // The line extends past the content edges by the left and right offsets.
            c.drawLine(
                mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft(),
                mViewPortHandler.contentTop(),
                mViewPortHandler.contentRight() + mViewPortHandler.offsetRight(),
                mViewPortHandler.contentTop(),
                mAxisLinePaint
            )
        }

        if (mXAxis.position == XAxis.XAxisPosition.BOTTOM
            || mXAxis.position == XAxis.XAxisPosition.BOTTOM_INSIDE
            || mXAxis.position == XAxis.XAxisPosition.BOTH_SIDED
        ) {
            c.drawLine(
                mViewPortHandler.contentLeft() - mViewPortHandler.offsetLeft(),
                mViewPortHandler.contentBottom(),
                mViewPortHandler.contentRight() + mViewPortHandler.offsetRight(),
                mViewPortHandler.contentBottom(),
                mAxisLinePaint
            )
        }
    }

}
