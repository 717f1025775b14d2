/*
 * Draws each line data set as smooth cubic curves that break wherever an entry is hidden or marks
 * the start of a new line, so one data set can show several separate curves. drawHorizontalBezier
 * walks the visible index range and builds cubicPath in chart values. At each break, commitLine
 * fills the segment if filling is on, converts it to pixels, strokes it onto the bitmap canvas and
 * clears it, so each segment is finished before the next one starts. Circles are drawn only on
 * visible entries.
 */
package com.dradavia.presentation.compound.newchart.renderer

import android.graphics.Paint
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Transformer
import com.dradavia.presentation.compound.newchart.data.CoughsChartEntry

class CoughsChartRenderer(chart: LineChart) : LineChartRenderer(chart, chart.animator, chart.viewPortHandler) {

    override fun drawHorizontalBezier(dataSet: ILineDataSet) {
        mRenderPaint.color = dataSet.color
        mRenderPaint.style = Paint.Style.STROKE
        mRenderPaint.pathEffect = null

        val phaseY = mAnimator.phaseY

        val trans = mChart.getTransformer(dataSet.axisDependency)

        mXBounds.set(mChart, dataSet)

        cubicPath.reset()

        // A range of at least 1 means two or more entries are in view; with a single entry nothing
        // is drawn.
        if (mXBounds.range >= 1) {
            var prev: CoughsChartEntry? = null
            var start: CoughsChartEntry? = null

            // The range is inclusive, so j runs from min up to and including min + range. Every
            // entry must be a CoughsChartEntry, or the cast fails.
            for (j in mXBounds.min..mXBounds.range + mXBounds.min) {

                val cEntry = dataSet.getEntryForIndex(j) as CoughsChartEntry
                // A hidden entry closes the open segment, and clearing prev makes the next visible
                // entry begin a new one with moveTo. If no segment is open, the path is empty and
                // commitLine draws nothing.
                if (!cEntry.isVisible) {
                    commitLine(dataSet, trans, start?.x ?: 0f, prev?.x ?: 0f)
                    prev = null
                    continue
                }

                // A start marker splits the curve only when the previous entry was not itself a
                // start marker, so two markers in a row are joined by a curve.
                if (cEntry.isStartNewLine && prev != null && !prev.isStartNewLine) {
                    commitLine(dataSet, trans, start?.x ?: 0f, prev.x)
                    cubicPath.moveTo(cEntry.x, cEntry.y * phaseY)
                    start = cEntry
                    prev = cEntry
                    continue
                }

                if (prev == null) {
                    cubicPath.moveTo(cEntry.x, cEntry.y * phaseY)
                    start = cEntry
                    prev = cEntry
                } else {
                    // Both control points share this x but keep the y of their own end, so the
                    // curve leaves and arrives flat; for entries at x 2 and x 6 the control x is
                    // 4.
                    val cpx = getCpx(prev, cEntry)
                    cubicPath.cubicTo(
                        cpx,
                        prev.y * phaseY,
                        cpx,
                        cEntry.y * phaseY,
                        cEntry.x,
                        cEntry.y * phaseY
                    )
                    prev = cEntry
                }

            }

            // Draws whatever segment is still open after the last entry.
            commitLine(dataSet, trans, start?.x ?: 0f, prev?.x ?: 0f)
        }
    }

    /**
     * Entries that are not CoughsChartEntry, or are hidden, get no circle.
     */
    override fun shouldDrawCircle(current: Entry): Boolean {
        return current is CoughsChartEntry && current.isVisible
    }

    // Control point x halfway between the two entries
    private fun getCpx(prevDx: Entry, curDx: Entry): Float {
        return prevDx.x + (curDx.x - prevDx.x) / 2f
    }

    private fun commitLine(
        dataSet: ILineDataSet,
        trans: Transformer,
        xStart: Float,
        xEnd: Float
    ) {
        // The path is empty when nothing was started since the last commit, such as two hidden
        // entries in a row.
        if (!cubicPath.isEmpty) {
            if (dataSet.isDrawFilledEnabled) {
                cubicFillPath.reset()
                // The fill is built on a copy, so closing the fill area does not change the
                // stroked outline.
                cubicFillPath.addPath(cubicPath)
                drawCubicFill(
                    mBitmapCanvas,
                    dataSet,
                    cubicFillPath,
                    trans,
                    xStart,
                    xEnd
                )
            }
            // Up to here the path holds chart values; the transform must run after the fill copy
            // and before stroking.
            trans.pathValueToPixel(cubicPath)

            mBitmapCanvas.drawPath(cubicPath, mRenderPaint)

            // Clearing the path keeps the next segment from redrawing this one.
            cubicPath.reset()
        }
    }
}
