/*
 * A list row is either a header whose id is the hash of its hour value, or a note whose id is its
 * document id, or empty when that is null.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

sealed class NoteViewItem {
    abstract val id: String
    open val isVisible: Boolean = true

    data class NoteHeader(
        val noteHour: Long,
        override val id: String = noteHour.hashCode().toString()
    ) : NoteViewItem()

    data class NoteContent(
        val note: NoteUIModel,
        override val isVisible: Boolean = true,
        override val id: String = note.documentId.orEmpty()
    ) : NoteViewItem()
}
