/*
 * Implements generateData by first moving the start of the requested range earlier. Coughs,
 * sessions and notes are then cut to this widened window, and the coughs are bucketed through
 * sortData. The maximum slot count is taken over the whole widened window. Only slots starting
 * between from and to become chart entries, each paired with its own sessions and notes.
 */
package com.dradavia.presentation.compound.newchart.data.util

import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.compound.newchart.CoughsChartView
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.viewmodel.ChartData
import com.dradavia.util.extension.offset
import com.dradavia.util.extension.overlap
import com.dradavia.util.extension.toCalendar
import com.dradavia.util.extension.toDaysList

import java.util.Calendar

/** Дефолтная реализация объекта-помощника для сборки данных для диаграммы. */
class DefaultCoughsChartChartDataHelper : CoughsChartDataHelper() {

  override fun generateData(data: ChartData, type: DateRangeType, from: Long, to: Long): ChartCoughsData {
    // Day and week views are shifted with offset(90), month views one year back; other types keep
    // from unchanged.
    val offsetFrom = getFromWithOffset(type, from)
    val listOfDays: List<Calendar> = offsetFrom.toDaysList(to)
    val coughs: List<Long> = data.coughData.filter { timestamp -> !(offsetFrom > timestamp || to < timestamp) }
    val sessions: List<SessionEntity> = data.sessions.filter { session ->
      (session.startTime to session.lastHeartBeat).overlap(offsetFrom to to)
    }
    val notes: List<NoteUIModel> = data.notes.filter { note ->
      !(offsetFrom > note.noteTimestamp || to < note.noteTimestamp)
    }
    val sortedCoughsList = sortData(type, listOfDays, coughs)

    // Computed before the from filter, so the scale also reflects slots in the widened history,
    // not only the visible ones.
    val maxCoughsValueOfWindow = getMaxCoughsInWindow(sortedCoughsList)
    val chartData = sortedCoughsList
      .filter { item ->
        val itemTime = item.key.timeInMillis
        // Both ends are inclusive, so a slot starting exactly at to still becomes an entry.
        return@filter !(from > itemTime || to < itemTime)
      }
      .map { entry ->
        CoughsChartView.Entry(
          calendar = entry.key,
          coughs = entry.value ?: emptyList(),
          sessions = findSessions(type, entry.key, sessions),
          notes = findNotes(type, entry.key, notes)
        )
      }
    return ChartCoughsData(chartData, windowMaxValue = maxCoughsValueOfWindow)
  }

  private fun getFromWithOffset(type: DateRangeType, from: Long): Long = when (type) {
    is DateRangeType.DAY, is DateRangeType.WEEK -> from.offset(DAYS_OFFSET)
    is DateRangeType.MONTH -> from.toCalendar().apply {
      // roll changes only the year field, e.g. a March start moves to March of the previous year.
      roll(Calendar.YEAR, -YEAR_OFFSET)
    }.timeInMillis
    else -> from
  }

  companion object {
    private const val DAYS_OFFSET = 90L
    private const val YEAR_OFFSET = 1
  }
}
