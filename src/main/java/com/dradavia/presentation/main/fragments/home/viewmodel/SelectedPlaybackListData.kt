/*
 * Holds the selected list row's playback rows and notes together with view flags. HomeViewModel
 * posts new copies for structural changes but changes playback items in place for playing,
 * progress and visibility.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.presentation.compound.daterange.DateRangeDataModel
import com.dradavia.presentation.compound.daterangeselector.DateRangeType
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.tabs.playbacklist.PlaybackViewItem

data class SelectedPlaybackListData(
    val playbackSounds: List<PlaybackViewItem> = emptyList(),
    val notes: List<NoteUIModel> = emptyList(),
    val showNotesByDefault: Boolean,
    val clearView: Boolean = false,
    val withAnimation: Boolean = false,
    val dateRange: DateRangeDataModel = DateRangeDataModel(DateRangeType.DAY, -1, -1)
) {
    fun isEmpty(): Boolean {
        return playbackSounds.isEmpty() && notes.isEmpty()
    }
}
