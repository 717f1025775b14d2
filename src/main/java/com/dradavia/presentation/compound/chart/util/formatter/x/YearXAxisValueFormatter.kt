package com.dradavia.presentation.compound.chart.util.formatter.x

import com.dradavia.presentation.compound.chart.data.BarDataEntry
import com.dradavia.presentation.compound.chart.util.formatter.core.BaseValueFormatter
import com.dradavia.util.extension.format

/**
 * Labels month bars with the month name, one label per visible month.
 * Bar x is the index in entries; a value outside them gives an empty label.
 */
class YearXAxisValueFormatter(private val entries: List<BarDataEntry>) : BaseValueFormatter() {

    companion object {
        private const val DATE_FORMAT = "MMM"
        private const val LABELS_COUNT = 12
    }

    override fun getLabelsCount(): Int = LABELS_COUNT

    override fun getFormattedValue(value: Float): String {
        return entries.getOrNull(value.toInt())?.calendar?.format(DATE_FORMAT) ?: ""
    }
}
