/*
 * Converts notes between the domain NoteModel and the NoteUIModel, and unwraps the sealed items of
 * the notes and playback lists back to their payloads. The note type travels as a string in the
 * domain model and as a NotesType enum in the UI model, so toModel and toUIModel are the two sides
 * of that exchange. The getAs helpers are unchecked casts that assume the caller already knows
 * which subtype an item is.
 */
package com.dradavia.presentation.mapper

import com.dradavia.domain.model.note.NoteModel
import com.dradavia.presentation.main.fragments.home.labelinglist.playback.PlaybackSoundListUIModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteUIModel
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NoteViewItem
import com.dradavia.presentation.main.fragments.home.tabs.noteslist.NotesType
import com.dradavia.presentation.main.fragments.home.tabs.playbacklist.PlaybackViewItem
import java.util.Locale

internal fun NoteUIModel.toModel(): NoteModel {
    return NoteModel(
        documentId = documentId,
        noteMessage = noteMessage,
        noteType = noteType.name.uppercase(Locale.getDefault()),
        noteTimestamp = noteTimestamp
    )
}

internal fun NoteModel.toUIModel(): NoteUIModel {
    return NoteUIModel(
        documentId = documentId,
        noteMessage = noteMessage,
        noteType = NotesType.valueOf(noteType),
        noteTimestamp = noteTimestamp
    )
}

internal fun Collection<NoteModel>.toUIModel(): List<NoteUIModel> {
    return map { it.toUIModel() }
}

internal fun NoteViewItem.getAsNoteModel(): NoteUIModel {
    return getAsNoteContent().note
}

internal fun Collection<NoteViewItem>.getAsNoteModel(): List<NoteUIModel> {
    return map {
        it.getAsNoteModel()
    }
}

internal fun NoteViewItem.getAsHeaderContent(): NoteViewItem.NoteHeader {
    // Throws ClassCastException if the item is a content row rather than a header; the other casts
    // below fail the same way on the wrong subtype.
    return this as NoteViewItem.NoteHeader
}

internal fun NoteUIModel.toNoteViewItem(): NoteViewItem.NoteContent {
    return NoteViewItem.NoteContent(this)
}

internal fun NoteViewItem.getAsNoteContent(): NoteViewItem.NoteContent {
    return this as NoteViewItem.NoteContent
}

internal fun Collection<NoteUIModel>.toNoteViewItem(): List<NoteViewItem.NoteContent> {
    return map { it.toNoteViewItem() }
}

internal fun PlaybackViewItem.getAsPlaybackModel(): PlaybackViewItem.PlaybackContent {
    return this as PlaybackViewItem.PlaybackContent
}

internal fun PlaybackViewItem.getAsPlaybackContent(): PlaybackSoundListUIModel {
    return getAsPlaybackModel().coughSound
}

internal fun PlaybackViewItem.getAsHeaderContent(): PlaybackViewItem.PlaybackHeader {
    return this as PlaybackViewItem.PlaybackHeader
}

internal fun Collection<PlaybackViewItem.PlaybackContent>.toPlaybackSoundListUIModel(): List<PlaybackSoundListUIModel> {
    return map {
        it.coughSound
    }
}
