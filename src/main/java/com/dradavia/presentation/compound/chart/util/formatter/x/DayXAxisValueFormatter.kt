package com.dradavia.presentation.compound.chart.util.formatter.x

import com.dradavia.presentation.compound.chart.data.BarDataEntry
import com.dradavia.presentation.compound.chart.util.formatter.core.BaseValueFormatter
import com.dradavia.util.extension.format

/**
 * Labels hour bars with the hour of day, one label per four of the 24 visible hours.
 * Bar x is the index in entries; a value outside them gives an empty label.
 */
class DayXAxisValueFormatter(private val entries: List<BarDataEntry>) : BaseValueFormatter() {

    companion object {
        private const val DATE_FORMAT = "HH"
        private const val LABELS_COUNT = 6
    }

    override fun getLabelsCount(): Int = LABELS_COUNT

    override fun getFormattedValue(value: Float): String {
        return entries.getOrNull(value.toInt())?.calendar?.format(DATE_FORMAT) ?: ""
    }
}
