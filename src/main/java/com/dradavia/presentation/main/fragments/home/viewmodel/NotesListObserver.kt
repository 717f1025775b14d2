/*
 * Turns each selected playback data update into the list of note view items, replacing the
 * previous list entirely.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem
import com.dradavia.presentation.mapper.toNoteViewItem

private class NotesListObserver(
    private val mediatorLiveData: MediatorLiveData<List<NoteViewItem>>,
) : Observer<SelectedPlaybackListData> {

    override fun onChanged(data: SelectedPlaybackListData) {
        mediatorLiveData.value = data.notes.toNoteViewItem()
    }
}
