/*
 * Removes a list note after the undo window: posts its position for the snack bar, waits
 * REMOVE_ITEM_DELAY, deletes the note in the repository, then drops every item with that id from
 * _notesList.
 */
package com.dradavia.presentation.main.fragments.home.viewmodel

import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem
import kotlinx.coroutines.delay

private suspend fun HomeViewModel.removeListNoteSelected2(position: Int, note : NoteViewItem) {
    _noteDeletedPositionSnackBarLiveData.postValue(position)
    delay(HomeViewModel.REMOVE_ITEM_DELAY)
    userRepository.removeNote(note.id)
    val list = (_notesList.value ?: mutableListOf()).toMutableList()
    list.removeIf {
        it.id == note.id
    }
    _notesList.postValue(list)
}
