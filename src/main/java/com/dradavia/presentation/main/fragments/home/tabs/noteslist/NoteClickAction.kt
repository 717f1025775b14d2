/*
 * Click events from a note row, each carrying the tapped item's position for the view model.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

sealed class NoteClickAction(val position: Int) {
    class EditNote(position: Int): NoteClickAction(position)
    class RemoveNote(position: Int): NoteClickAction(position)
}
