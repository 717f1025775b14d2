/*
 * Callback that receives the ChartLineTimeRange of a clicked chart line.
 */
package com.dradavia.presentation.compound.newchart.marker

interface MarkerClickListener {
    fun onLineClick(chartLineTimeRange: ChartLineTimeRange)
}
