/*
 * Labels the day chart's x positions by formatting the matching entry's calendar with pattern h.
 */
package com.dradavia.presentation.compound.newchart.formater.x

import com.github.mikephil.charting.formatter.ValueFormatter
import com.dradavia.presentation.compound.newchart.CoughsChartView
import com.dradavia.util.extension.format

class NewDayXAxisValueFormatter(private val entries: List<CoughsChartView.Entry>) : ValueFormatter() {

    companion object {
        private const val DATE_FORMAT = "h"
    }

    override fun getFormattedValue(value: Float): String {
        // The index is the x value itself, so x 0 reads entries[0]. An index out of range or a
        // null calendar yields "12".
        return entries.getOrNull(value.toInt())?.calendar?.let { it.format(DATE_FORMAT) } ?: "12"
    }
}
