/*
 * Replaces the chart's notes with each new list, carrying over the stored cough timestamps and
 * sessions, or empty lists before any exist.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel

private class CoughsChartNotesObserver(
    private val mediatorLiveData: MediatorLiveData<ChartData>,
) : Observer<List<NoteUIModel>> {

    override fun onChanged(value: List<NoteUIModel>) {

        // Setting value requires the main thread.
        mediatorLiveData.value = ChartData(
            coughData = mediatorLiveData.value?.coughData ?: emptyList(),
            sessions = mediatorLiveData.value?.sessions ?: emptyList(),
            notes = value
        )
    }
}
