package com.dradavia.presentation.compound.chart.util.formatter

import com.github.mikephil.charting.formatter.ValueFormatter

object ValueFormatterProvider {

    /**
     * Cough counts are whole numbers, so the fraction is dropped: 3.0 reads "3".
     */
    fun getYValueFormatter(): ValueFormatter = object : ValueFormatter() {
        override fun getFormattedValue(value: Float): String = value.toInt().toString()
    }
}
