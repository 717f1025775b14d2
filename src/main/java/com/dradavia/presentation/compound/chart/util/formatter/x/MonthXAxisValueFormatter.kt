package com.dradavia.presentation.compound.chart.util.formatter.x

import com.dradavia.presentation.compound.chart.data.BarDataEntry
import com.dradavia.presentation.compound.chart.util.formatter.core.BaseValueFormatter
import com.dradavia.util.extension.format

/**
 * Labels day bars with the day of month, about one label per four of the 31 visible days.
 * Bar x is the index in entries; a value outside them gives an empty label.
 */
class MonthXAxisValueFormatter(private val entries: List<BarDataEntry>) : BaseValueFormatter() {

    companion object {
        private const val DATE_FORMAT = "d"
        private const val LABELS_COUNT = 8
    }

    override fun getLabelsCount(): Int = LABELS_COUNT

    override fun getFormattedValue(value: Float): String {
        return entries.getOrNull(value.toInt())?.calendar?.format(DATE_FORMAT) ?: ""
    }
}
