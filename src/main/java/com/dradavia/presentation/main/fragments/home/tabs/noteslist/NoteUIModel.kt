/*
 * Note fields for display, with documentId optional and null by default.
 */
package com.dradavia.presentation.main.fragments.home.tabs.noteslist

data class NoteUIModel(
    val documentId: String? = null,
    val noteMessage: String,
    val noteType: NotesType,
    val noteTimestamp: Long
)
