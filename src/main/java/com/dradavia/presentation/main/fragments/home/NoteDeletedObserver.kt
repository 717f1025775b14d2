/*
 * When given a deleted note's position, shows a note-deleted snackbar in the home parent
 * container. Its undo listener keeps this observer and the position so the click can reach the
 * fragment's view model.
 */
package com.dradavia.presentation.main.fragments.home

import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.dradavia.R
import com.dradavia.util.extension.createSnackBar

internal class NoteDeletedObserver(internal val fragment: HomeFragment) : Observer<Int> {

    override fun onChanged(notePosition: Int) {
        fragment.requireContext().createSnackBar(
            fragment.requireView().findViewById<FrameLayout>(R.id.flFragmentHomeParentContainer),
            R.string.note_is_deleted_msg,
            NoteDeletedUndoClickListener(
                observer = this,
                notePosition = notePosition
            )
        )
    }
}
