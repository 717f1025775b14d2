/*
 * Wraps a single bar data set in chart data whose bars are 0.8 of an x-axis unit wide, leaving
 * gaps between them.
 */
package com.dradavia.presentation.compound.chart.data

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet

data class DefaultBarData(
    val dataSets: BarDataSet
) : BarData(dataSets) {

    init {
        setBarWidth(DEFAULT_BAR_WIDTH)
    }

    companion object {
        private const val DEFAULT_BAR_WIDTH = 0.8f
    }
}
