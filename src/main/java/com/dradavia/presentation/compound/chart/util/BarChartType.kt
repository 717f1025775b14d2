/*
 * The time spans a bar chart can be set to cover.
 */
package com.dradavia.presentation.compound.chart.util

enum class BarChartType {
    DAY,
    WEEK,
    MONTH,
    YEAR
}
