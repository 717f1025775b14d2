/*
 * Start and end timestamps as Long, delivered through MarkerClickListener.onLineClick.
 */
package com.dradavia.presentation.compound.newchart.marker

data class ChartLineTimeRange(
    val startDate: Long,
    val endDate: Long
)
