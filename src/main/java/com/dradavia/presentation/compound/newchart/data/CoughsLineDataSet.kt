/*
 * Sets up how the cough chart line is drawn, all in the initializer. The line is a horizontal
 * Bezier curve in the accent colour with small solid dots and a faint fill underneath, shaped by
 * CoughsLineFillFormatter. When a point is touched, the highlight is a thin white vertical line.
 * Value labels and the horizontal highlight indicator are turned off.
 */
package com.dradavia.presentation.compound.newchart.data

import android.content.Context
import android.graphics.Color

import com.github.mikephil.charting.data.LineDataSet
import com.dradavia.R
import com.dradavia.presentation.compound.newchart.formater.CoughsLineFillFormatter
import com.dradavia.util.extension.getColorSafe

/**
 * Данный класс хранит в себе информацию об отрисовке графика.
 */
class CoughsLineDataSet(
  context: Context,
  data: List<CoughsChartEntry>,
  title: String? = null
) : LineDataSet(data, title) {

  init {
    val chartLineColor = context.getColorSafe(R.color.colorAccent)

    mode = Mode.HORIZONTAL_BEZIER
    setupPoint(
      color = chartLineColor,
      hColor = context.getColorSafe(R.color.parisDaisy),
      hHoleColor = context.getColorSafe(R.color.spaceCadet)
    )
    setupFillBackground(chartLineColor)
    setupHighlightedLine()

    setDrawHorizontalHighlightIndicator(false)
    setDrawValues(false)
  }

  private fun setupPoint(color: Int, hColor: Int, hHoleColor: Int) {
    // Line, circle and circle hole share one colour, so unhighlighted points render as solid dots.
    setColor(color)
    setCircleColor(color)
    setCircleHoleColor(color)
    circleRadius = POINT_RADIUS
    setHighlightedCircleEnabled(
      hColor,
      HIGHLIGHTED_POINT_RADIUS,
      hHoleColor,
      POINT_RADIUS
    )
  }

  private fun setupFillBackground(color: Int) {
    setDrawFilled(true)
    fillColor = color
    // Alpha 36 out of 255 keeps the area under the line faint while using the same colour as the
    // line.
    fillAlpha = CHART_FILL_ALPHA
    fillFormatter = CoughsLineFillFormatter()
  }

  private fun setupHighlightedLine() {
    lineWidth = CHART_LINE_WIDTH
    highLightColor = Color.WHITE
    highlightLineWidth = CHART_GRID_WIDTH
  }

  companion object {
    private const val HIGHLIGHTED_POINT_RADIUS = 6.0f
    private const val POINT_RADIUS = 4.0f
    private const val CHART_FILL_ALPHA = 36
    private const val CHART_LINE_WIDTH = 1.5f
    private const val CHART_GRID_WIDTH = 1f
  }
}
