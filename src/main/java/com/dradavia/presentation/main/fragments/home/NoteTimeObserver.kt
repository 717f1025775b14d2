/*
 * Whenever the view model emits a pair of a Long and a list of note time items, shows
 * TimeNoteSelectingFragment in the child fragment manager. The picked time goes back through
 * NoteTimeObserverCallback to HomeFragment.onCreateNoteTimeSelected.
 */
package com.dradavia.presentation.main.fragments.home

import androidx.lifecycle.Observer
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteTime
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteTimeItem
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.TimeNoteSelectingFragment

internal class NoteTimeObserver(
    internal val fragment: HomeFragment
) : Observer<Pair<Long, List<NoteTimeItem>>> {

    override fun onChanged(noteTimeData: Pair<Long, List<NoteTimeItem>>) {
        TimeNoteSelectingFragment.show(
            fragment.childFragmentManager,
            NoteTime(noteTimeData.first, noteTimeData.second),
            NoteTimeObserverCallback(
                observer = this
            )
        )
    }
}
