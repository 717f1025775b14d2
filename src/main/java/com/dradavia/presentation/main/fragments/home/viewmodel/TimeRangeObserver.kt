/*
 * Observer that reloads the mediator's chart notes each time a chart line time range is selected,
 * then tells the view model a notes list is shown in chart view.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dradavia.presentation.compound.newchart.marker.ChartLineTimeRange
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem

internal class TimeRangeObserver(
    private val mediatorLiveData: MediatorLiveData<List<NoteViewItem>>,
    private val viewModel: HomeViewModel
) : Observer<ChartLineTimeRange?> {
    override fun onChanged(t: ChartLineTimeRange?) {
        // A null range is ignored, so neither the list nor the shown notice changes.
        t?.also {
            mediatorLiveData.value = viewModel.loadChartNotesByTimeRange(chartLineTimeRange = t)
            viewModel.onNewNotesListShown(isChartView = true)
        }
    }
}
