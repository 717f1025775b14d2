/*
 * Labels the week chart's x positions by formatting the matching entry's calendar with pattern d.
 */
package com.dradavia.presentation.compound.newchart.formater.x

import com.github.mikephil.charting.formatter.ValueFormatter
import com.dradavia.presentation.compound.newchart.CoughsChartView
import com.dradavia.util.extension.format

class NewWeekXAxisValueFormatter(private val entries: List<CoughsChartView.Entry>) : ValueFormatter() {

    companion object {
        private const val DATE_FORMAT = "d"
    }

    override fun getFormattedValue(value: Float): String {
        // X values are 1-based: x 1 reads entries[0] and x 3.9 truncates to entries[2]. An x of 0,
        // an x past the end or a null calendar gives an empty label.
        return entries.getOrNull(value.toInt() - 1)?.calendar?.let { it.format(DATE_FORMAT) } ?: ""
    }

}
