package com.dradavia.presentation.compound.newchart.data

import java.util.Calendar

/**
 * Класс для хранения информации о точке на диаграмме.
 */
data class CoughsPointData(
  val value: Int,
  val date: String,
  val timeRange: Pair<Calendar, Calendar?>
)
