/*
 * A date range with its note count. The limit counts as reached at five or more notes.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

import com.dradavia.presentation.compound.daterange.DateRangeDataModel

data class NoteTimeItem(
    val selectedDateRange: DateRangeDataModel,
    val notesAmount: Int
) {
    val isLimitReached get() = notesAmount >= 5
}
