/*
 * Draws the x axis with an optional dashed line along the top of the content area in place of the
 * usual axis line. Each label is moved down by dividerWidth and gets a short white tick below the
 * content bottom. The axis line appears only after setTopLine has been called; until then
 * renderAxisLine draws nothing.
 */
package com.dradavia.presentation.compound.newchart.renderer

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.dradavia.R

class CoughsXAxisRenderer(
    chart: LineChart,
    private val dividerWidth: Float
) : XAxisRenderer(
    chart.viewPortHandler,
    chart.xAxis, chart.getTransformer(YAxis.AxisDependency.LEFT)
) {
    /**
     * Null until setTopLine runs; while it is null, no axis line is drawn.
     */
    private var mTopAxisLinePaint: Paint? = null

    private val mAxisLabelLinePaint = Paint().apply {
        color = Color.WHITE
        // White ticks whose thickness comes from the divider_size dimension.
        strokeWidth = chart.resources.getDimension(R.dimen.divider_size)
    }

    fun setTopLine(color: Int, strokeWidth: Float, lineLength: Float, spaceLength: Float, phase: Float) {
        mTopAxisLinePaint = Paint().apply {
            this.color = color
        }
        mTopAxisLinePaint?.apply {
            this.strokeWidth = strokeWidth
            // For example, lineLength 4 and spaceLength 2 give 4-unit dashes with 2-unit gaps, and
            // phase shifts where the pattern starts.
            this.pathEffect = DashPathEffect(floatArrayOf(lineLength, spaceLength), phase)
        }
    }

    /**
     * The line is drawn at contentTop, not at the bottom where the labels are.
     */
    override fun renderAxisLine(c: Canvas?) {
        mTopAxisLinePaint?.let {
            c?.drawLine(
                mViewPortHandler.contentLeft(),
                mViewPortHandler.contentTop(),
                mViewPortHandler.contentRight(),
                mViewPortHandler.contentTop(),
                it
            )
        }
    }

    override fun drawLabel(
        canvas: Canvas?,
        formattedLabel: String?,
        x: Float,
        y: Float,
        anchor: MPPointF?,
        angleDegrees: Float
    ) {
        Utils.drawXAxisValue(
            canvas,
            formattedLabel,
            x,
            y + dividerWidth,
            mAxisLabelPaint,
            anchor,
            angleDegrees
        )
        // The tick runs from the content bottom down by dividerWidth, the same distance the label
        // was moved, so the label sits just below its tick.
        canvas?.drawLine(x, mViewPortHandler.contentBottom(), x, mViewPortHandler.contentBottom() + dividerWidth, mAxisLabelLinePaint)
    }

}
