/*
 * Shows the notes list from the HomeViewModel shared with the parent fragment and sends edit and
 * remove taps back to that view model. initView first subscribes to the view model's LiveData and
 * then sets up the RecyclerView. Each notesList emission goes through showUserNotes, which toggles
 * an empty-state label and submits the list to the adapter. createNotePossibility controls a
 * second label's visibility. Row clicks go from the adapter callback through defineClickAction,
 * which passes the tapped position to the view model with false as the first argument.
 */
package com.dradavia.presentation.main.fragments.home.tabs

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dradavia.R
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteClickAction
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NotesListAdapter
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.SpacesItemDecoration
import com.dradavia.presentation.main.fragments.home.viewmodel.HomeViewModel
import com.dradavia.util.extension.setVisibility
import kotlinx.android.synthetic.main.fragment_notes.*
import javax.inject.Inject

class NotesFragment : BaseDaggerFragment(R.layout.fragment_notes) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    // Shared with the parent fragment
    private val viewModel: HomeViewModel by viewModels(
        ownerProducer = { requireParentFragment() }, factoryProducer = { factory }
    )

    /**
     * Created lazily once per fragment instance, so the same adapter survives view recreation. Its
     * click lambda routes through defineClickAction.
     */
    private val noteListAdapter by lazy {
        NotesListAdapter { defineClickAction(it) }
    }

    fun defineClickAction(clickAction: NoteClickAction) {
        when (clickAction) {
            is NoteClickAction.EditNote -> viewModel.editNoteSelected(false, clickAction.position)
            is NoteClickAction.RemoveNote -> viewModel.removeNoteSelected(false, clickAction.position)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        subscribeObservables()
        initRecyclerView()
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the destroyed RecyclerView be released, while the fragment
        // keeps the adapter for the next view.
        rvNotesList?.adapter = null
        super.onDestroyView()
    }

    private fun showUserNotes(notes: List<NoteViewItem>){
        tvEmptyNotes?.setVisibility(notes.isEmpty())
        rvNotesList?.setVisibility(notes.isNotEmpty())
        // The callback runs after the new list is applied, so the item decoration offsets are
        // recomputed for the final item positions.
        noteListAdapter.submitList(notes) {
            rvNotesList?.invalidateItemDecorations()
        }
    }

    private fun subscribeObservables(){
        with(viewModel){
            notesList.observe(viewLifecycleOwner, Observer { showUserNotes(it) })
            // Only the Boolean second element of the emitted pair is used.
            createNotePossibility.observe(viewLifecycleOwner,
                Observer { updateAddNotePossibility(it.second) })
        }
    }

    private fun updateAddNotePossibility(isLimitReached: Boolean){
        tvEmptyText?.setVisibility(isLimitReached)
    }

    private fun initRecyclerView(){
        rvNotesList?.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = noteListAdapter
            addItemDecoration(
                SpacesItemDecoration()
            )
        }
    }
}
