/*
 * Restores a deleted note when its snackbar undo action is tapped.
 */
package com.dradavia.presentation.main.fragments.home

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.dradavia.R

internal class NoteDeletedUndoClickListener(
    private val observer: NoteDeletedObserver,
    private val notePosition: Int?
) : View.OnClickListener {

    override fun onClick(view: View) {
        observer.fragment.viewModel.apply {
            // Muting is the inverse of the home switch, so an unchecked switch passes true; the
            // switch is read at click time.
            val muteOnBackMicrophone = !observer.fragment.requireView()
                .findViewById<SwitchCompat>(R.id.swHomeFragment)
                .isChecked
            // NoteDeletedObserver always supplies the position; a null here would throw.
            undoRemoveNote(muteOnBackMicrophone, notePosition!!)
        }
    }
}
