/*
 * Observer that, whenever the notes list changes, rebuilds the mediator's chart notes for the
 * currently selected line time range.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem

internal class NotesListChangedObserver(
    private val mediatorLiveData: MediatorLiveData<List<NoteViewItem>>,
    private val viewModel: HomeViewModel
) :
    Observer<List<NoteUIModel>?> {
    /**
     * The new list itself is not read; the view model reloads the notes for the range.
     */
    override fun onChanged(value: List<NoteUIModel>?) {
        // Nothing is emitted until a time range exists.
        viewModel._lineTimeRangeLiveData.value?.also {
            mediatorLiveData.value = viewModel.loadChartNotesByTimeRange(it)
        }
    }
}
