/*
 * Orders notes by their timestamp, earliest first; equal timestamps compare as equal.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel

private class NoteTimestampComparator :
    Comparator<NoteUIModel> {
    override fun compare(o1: NoteUIModel, o2: NoteUIModel): Int {
        return compareValues(o1.noteTimestamp, o2.noteTimestamp)
    }
}
