package com.dradavia.presentation.compound.chart.util.formatter.core

import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * A value formatter that also tells how many axis labels suit its range.
 */
abstract class BaseValueFormatter : ValueFormatter() {

    abstract fun getLabelsCount(): Int
}
