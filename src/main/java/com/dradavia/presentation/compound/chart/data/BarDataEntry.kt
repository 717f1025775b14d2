/*
 * One bar's value: a calendar moment and an integer height.
 */
package com.dradavia.presentation.compound.chart.data

import java.util.Calendar

data class BarDataEntry(val calendar: Calendar, val height: Int)
