/*
 * Draws no lines; instead it puts a marker at the content bottom under each entry that has a note.
 * For each data set it turns the entries in range into pixel x,y pairs. It skips pairs left of the
 * viewport and stops at the first pair past the right edge. It maps each remaining point back to
 * an entry to check for a note. Both paints are created on first use.
 */
package com.dradavia.presentation.compound.newchart.renderer

import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.dradavia.R
import com.dradavia.presentation.compound.newchart.data.CoughsChartEntry
import com.dradavia.util.extension.getDp

class NotesChartRender(chart: LineChart) : LineChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    private val defaultRadius = getDp(3.25f)
    private val defaultStrokeWidth = getDp(1.25f)
    private val defaultYOffset = getDp(16f)

    private val mPaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            color = ContextCompat.getColor(chart.context, R.color.resolutionBlue)
        }
    }

    private val sPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            color = ContextCompat.getColor(chart.context, R.color.scooter)
            strokeWidth = defaultStrokeWidth
        }
    }

    override fun drawData(c: Canvas?) {
        val dataSets = mChart.lineData.dataSets
        val contentBottom = mViewPortHandler.contentBottom()
        for (dataSet in dataSets) {
            mXBounds.set(mChart, dataSet)

            val transformer = mChart.getTransformer(dataSet.axisDependency)
            val generatedTransformedValuesLine = transformer.generateTransformedValuesLine(
                dataSet,
                mAnimator.phaseX,
                mAnimator.phaseY,
                mXBounds.min,
                mXBounds.max
            )
            // The array holds x,y pairs, so each step moves by 2.
            var j = 0
            while (j < generatedTransformedValuesLine.size) {
                val x = generatedTransformedValuesLine[j]
                val y = generatedTransformedValuesLine[j + 1]

                // Stop drawing if some point is out of bounds from right
                if (!mViewPortHandler.isInBoundsRight(x)) {
                    // The values come in x order, so once one point is past the right edge, all
                    // later ones are too.
                    break
                }

                // Skip points that are out of bounds on the left
                if (!mViewPortHandler.isInBoundsLeft(x)) {
                    j += 2
                    continue
                }

                // Maps the pixel point back to an entry. If no entry is found, or the chart is not
                // a LineChart, the result is null and no marker is drawn.
                val entry = (mChart as? LineChart)?.getEntryByTouchPoint(x,  y)
                val entryC = entry as? CoughsChartEntry

                if (entryC?.isNoteExist == true) {
                    // The marker is always placed at contentBottom, so only the entry's x decides
                    // where it appears.
                    Utils.drawNotesLabelValue(c, x, contentBottom, defaultRadius, mPaint, sPaint, 2f, defaultYOffset)
                }
                j += 2

            }
        }
    }
}
