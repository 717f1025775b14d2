/*
 * Builds chart points on the charting library's Entry, each carrying a CoughsPointData payload of
 * an integer count, a date label and a time range. The constructor is private, so points come only
 * from the two factories: create for a visible point and createEmpty for a hidden zero point.
 */
package com.dradavia.presentation.compound.newchart.data

import com.github.mikephil.charting.data.Entry

import java.util.Calendar

/**
 * Класс для хранения точки на графике.
 */
class CoughsChartEntry private constructor(
  x: Float,
  y: Float,
  dataCoughs: CoughsPointData,
  val isStartNewLine: Boolean,
  val isVisible: Boolean,
  val isNoteExist: Boolean
) : Entry(x, y, dataCoughs) {

  companion object {

    /**
     * Функция для создания не пустого значения
     */
    fun create(
      x: Float,
      y: Float,
      isStartNewLine: Boolean,
      date: String,
      timeRange: Pair<Calendar, Calendar?>,
      isNoteExist: Boolean
    ): CoughsChartEntry {
      // The payload count comes from y.toInt(), so a y of 2.7f stores 2.
      return CoughsChartEntry(x, y, CoughsPointData(y.toInt(), date, timeRange), isStartNewLine, true, isNoteExist)
    }

    /**
     * Функция для создания пустого значения на оси X
     */
    fun createEmpty(
      x: Float,
      date: String,
      timeRange: Pair<Calendar, Calendar?>,
      isNoteExist: Boolean
    ): CoughsChartEntry {
      // Empty points stay hidden and never start a new line, yet keep the note flag.
      return CoughsChartEntry(x, 0f, CoughsPointData(0, date, timeRange), false, false, isNoteExist)
    }
  }
}
