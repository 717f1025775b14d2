package com.dradavia.presentation.compound.chart.util.formatter.x

import com.dradavia.presentation.compound.chart.data.BarDataEntry
import com.dradavia.presentation.compound.chart.util.formatter.core.BaseValueFormatter
import com.dradavia.util.extension.format

/**
 * Labels day bars with the weekday, one label per visible day.
 * Bar x is the index in entries; a value outside them gives an empty label.
 */
class WeekXAxisValueFormatter(private val entries: List<BarDataEntry>) : BaseValueFormatter() {

    companion object {
        private const val DATE_FORMAT = "EEE"
        private const val LABELS_COUNT = 7
    }

    override fun getLabelsCount(): Int = LABELS_COUNT

    override fun getFormattedValue(value: Float): String {
        return entries.getOrNull(value.toInt())?.calendar?.format(DATE_FORMAT) ?: ""
    }
}
