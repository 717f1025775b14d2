package com.dradavia.presentation.main.fragments.home.tabs.noteslist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dradavia.R

/**
 * Lets the user pick the hour of a new note from the hour slots of the selected range. The picked
 * slot's start time goes to the callback and the sheet closes. The data and the callback are plain
 * fields, so a recreated sheet has nothing to show and closes.
 */
class TimeNoteSelectingFragment : BottomSheetDialogFragment() {

    private var noteTime: NoteTime? = null
    private var onTimeSelected: ((Long) -> Unit)? = null

    private val timeListAdapter by lazy {
        NotesTimeAvailableAdapter { timeStampMs ->
            onTimeSelected?.invoke(timeStampMs)
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_time_note_selecting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = noteTime ?: return dismiss()
        view.findViewById<RecyclerView>(R.id.rvTimeNoteSelecting)?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = timeListAdapter
        }
        timeListAdapter.submitList(data.timeList, data.selectedTime)
    }

    override fun onDismiss(dialog: DialogInterface) {
        onTimeSelected = null
        super.onDismiss(dialog)
    }

    companion object {

        private val TAG = TimeNoteSelectingFragment::class.java.name

        fun show(fragmentManager: FragmentManager, noteTime: NoteTime, onTimeSelected: (Long) -> Unit) {
            TimeNoteSelectingFragment().apply {
                this.noteTime = noteTime
                this.onTimeSelected = onTimeSelected
            }.show(fragmentManager, TAG)
        }
    }
}
