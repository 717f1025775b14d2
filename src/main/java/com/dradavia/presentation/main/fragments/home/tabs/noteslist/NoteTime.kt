/*
 * Pairs a selected time value with its list of per-date-range note-count items.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

data class NoteTime(
    val selectedTime: Long,
    val timeList: List<NoteTimeItem>
)
