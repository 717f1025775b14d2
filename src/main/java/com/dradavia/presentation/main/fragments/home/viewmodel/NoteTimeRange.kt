/*
 * Holds the notes and the start and end times of the range offered in the note time chooser.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel

data class NoteTimeRange(
    val notes: List<NoteUIModel>,
    val start: Long,
    val end: Long,
)
