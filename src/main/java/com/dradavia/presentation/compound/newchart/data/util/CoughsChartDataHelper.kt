/*
 * Provides the shared steps for building cough chart data. sortData buckets cough timestamps into
 * hourly, daily or monthly slots, and getMaxCoughsInWindow finds the largest slot count for
 * scaling. findSessions and findNotes pick the sessions and notes belonging to one slot.
 * Subclasses supply generateData and combine these steps into ChartCoughsData. No state is kept;
 * each call works only on its arguments.
 */
package com.dradavia.presentation.compound.newchart.data.util

import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.newchart.CoughsChartView
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.viewmodel.ChartData
import com.dradavia.util.extension.daysToMonthsList
import com.dradavia.util.extension.getCurrentDayEdges
import com.dradavia.util.extension.getCurrentHourEdges
import com.dradavia.util.extension.getCurrentMonthEdges
import com.dradavia.util.extension.overlap
import com.dradavia.util.extension.toHoursList

import java.util.Calendar

/**
 * Slot lengths in milliseconds; day slots are built as a fixed 24 hours rather than from calendar
 * day boundaries.
 */
private const val ONE_HOUR_OFFSET = 3600000L
private const val ONE_DAY_OFFSET = 86400000L

/** Helper для генерации данных для диаграммы. */
abstract class CoughsChartDataHelper {

  /** Поиск сессий для временного промежутка. */
  protected fun findSessions(
    type: DateRangeType,
    date: Calendar,
    sessions: List<SessionEntity>
  ): List<SessionEntity> {
    // Slot size follows the range type: week and month views use one slot per day, year views one
    // per month, and any other type one per hour.
    val dateRange: Pair<Long, Long> = when {
      type is DateRangeType.WEEK || type is DateRangeType.MONTH -> date.getCurrentDayEdges()
      type is DateRangeType.YEAR -> date.getCurrentMonthEdges()
      else -> date.getCurrentHourEdges()
    }
    // A session is kept when its span from start to last heartbeat overlaps the slot edges.
    return sessions.filter { session ->
      (session.startTime to session.lastHeartBeat).overlap(dateRange)
    }
  }

  /** Поиск заметок для временного интервала. */
  protected fun findNotes(
    type: DateRangeType,
    date: Calendar,
    notes: List<NoteUIModel>
  ): List<NoteUIModel> {
    val dateRange: Pair<Long, Long> = when {
      type is DateRangeType.WEEK || type is DateRangeType.MONTH -> date.getCurrentDayEdges()
      type is DateRangeType.YEAR -> date.getCurrentMonthEdges()
      else -> date.getCurrentHourEdges()
    }
    // A note is kept when its timestamp lies within the slot edges, both ends included.
    return notes.filter { note ->
      !(dateRange.first > note.noteTimestamp || dateRange.second < note.noteTimestamp)
    }
  }

  /** Функция получения максимально значения в окне для динамической прорисовки. */
  protected fun getMaxCoughsInWindow(windowData: Map<Calendar, List<Long>?>): Float =
    windowData.maxByOrNull { coughs ->
      coughs.value?.size ?: 0
    }?.value?.size?.toFloat() ?: 1f

  /**
   * Returns slot start mapped to its coughs, with null for an empty slot; works on a mutable copy,
   * so the caller's list is not changed.
   */
  protected fun sortData(
    dateRangeType: DateRangeType,
    days: List<Calendar>,
    coughsData: List<Long>
  ): Map<Calendar, List<Long>?> {
    val coughs = coughsData.toMutableList()
    return when {
      dateRangeType is DateRangeType.DAY -> sortByHours(days, coughs)
      dateRangeType is DateRangeType.YEAR -> sortByYears(days, coughs)
      else -> sortByDays(days, coughs)
    }
  }

  private fun sortByHours(
    days: List<Calendar>,
    coughsData: MutableList<Long>
  ): Map<Calendar, List<Long>?> {
    val hours = mutableListOf<Calendar>()
    days.forEach { calendar ->
      hours.addAll(calendar.toHoursList())
    }
    // Each matched cough is removed from the working list, so a timestamp is counted only in the
    // first slot containing it and later slots scan fewer values.
    return hours.associateWith { calendar ->
      val range = calendar.timeInMillis until calendar.timeInMillis + ONE_HOUR_OFFSET
      val filteredCoughs = coughsData.filter { range.contains(it) }
      coughsData.removeAll(filteredCoughs)
      return@associateWith if (filteredCoughs.isEmpty()) null else filteredCoughs
    }
  }

  private fun sortByDays(
    days: List<Calendar>,
    coughsData: MutableList<Long>
  ): Map<Calendar, List<Long>?> {
    return days.associateWith { calendar ->
      val range = calendar.timeInMillis until calendar.timeInMillis + ONE_DAY_OFFSET
      val filteredCoughs = coughsData.filter { range.contains(it) }
      coughsData.removeAll(filteredCoughs)
      return@associateWith if (filteredCoughs.isEmpty()) null else filteredCoughs
    }
  }

  private fun sortByYears(
    days: List<Calendar>,
    coughsData: MutableList<Long>
  ): Map<Calendar, List<Long>?> {
    val months = days.daysToMonthsList()
    // A month slot spans its day count times one day, e.g. 31 days gives 2678400000 ms.
    return months.associateWith { calendar ->
      val range =
        calendar.timeInMillis until calendar.timeInMillis + ONE_DAY_OFFSET * calendar.getActualMaximum(
          Calendar.DATE
        )
      val filteredCoughs = coughsData.filter { range.contains(it) }
      coughsData.removeAll(filteredCoughs)
      return@associateWith if (filteredCoughs.isEmpty()) null else filteredCoughs
    }
  }

  /**
   * Данные для диаграммы.<br></br>
   * <b>chartData</b> - точки диаграммы.<br></br>
   * <b>windowMaxValue</b> - максимальное количество кашлей в окне.
   */
  data class ChartCoughsData(
    val chartData: List<CoughsChartView.Entry>,
    val windowMaxValue: Float
  )

  /**
   * Implementations turn raw ChartData into points for the from..to range plus the scale maximum.
   */
  abstract fun generateData(
    data: ChartData,
    type: DateRangeType,
    from: Long,
    to: Long
  ): ChartCoughsData
}
