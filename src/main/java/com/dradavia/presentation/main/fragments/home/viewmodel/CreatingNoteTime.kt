/*
 * Picks a timestamp for a new note, allowing up to five notes per hour slot. If the range starts
 * today, the slot is the current hour and the note gets the current time; otherwise the slot is 9
 * o'clock and the note is placed at 9 o'clock on the range's start date.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem
import com.dradavia.util.extension.hour
import com.dradavia.util.extension.hoursOfDateToMillis
import com.dradavia.util.extension.isSameDay
import com.dradavia.util.extension.now
import com.dradavia.util.extension.toCalendar

/**
 * Returns the time for a new note, or null when five notes already fall into the checked hour.
 */
private fun creatingNoteTime(
    startDate: Long,
    isChart: Boolean,
    dateRange: DateRangeDataModel,
    notes: List<NoteViewItem>
): Long? {
    val nowMillis = now().timeInMillis

    // The clock's current hour is applied to startDate, so this window lies on the passed day.
    val currentHourStartMillis = startDate.hoursOfDateToMillis(
        nowMillis.hour
    )

    val currentHourFinishMillis = startDate.hoursOfDateToMillis(
        nowMillis.hour,
        1
    )

    // isChart decides whether the 9 o'clock window is taken from startDate or from the range.
    val startOfTheDayMillis = if (isChart) {
        startDate
    } else {
        dateRange.startDate
    }
        .hoursOfDateToMillis(
            9
        )

    val startOfTheDayFinishMillis = if (isChart) {
        startDate
    } else {
        dateRange.startDate
    }
        .hoursOfDateToMillis(
            9,
            1
        )

    // This range is inclusive at both ends, while the 9 o'clock count below excludes its upper
    // bound.
    val getCurrentHoursNotesCount = notes.count { noteListModel ->
        noteListModel is NoteViewItem.NoteContent && noteListModel.note.noteTimestamp in (currentHourStartMillis..currentHourFinishMillis)
    }

    val getStartOfTheDayNotesCount = notes.count { noteListModel ->
        noteListModel is NoteViewItem.NoteContent &&
            noteListModel.note.noteTimestamp >= startOfTheDayMillis &&
            noteListModel.note.noteTimestamp < startOfTheDayFinishMillis
    }

    val isTodaySelected = dateRange.startDate.toCalendar().isSameDay(nowMillis.toCalendar())

    // Example: with today selected and four notes in the current hour this is true and now is
    // returned; a fifth note makes it false and the result null.
    val canSendNote = (isTodaySelected && getCurrentHoursNotesCount < 5) || (!isTodaySelected && getStartOfTheDayNotesCount < 5)

    return when {
        canSendNote && isTodaySelected -> {
            nowMillis
        }
        canSendNote && !isTodaySelected -> {
            dateRange.startDate.hoursOfDateToMillis(
                9
            )
        }
        else -> null

    }
}
