package com.dradavia.data.mapper

import com.dradavia.data.datasource.remote.remote.note.NoteDTO
import com.dradavia.domain.model.note.NoteModel

/**
 * The DTO's documentId becomes noteID.
 */
fun NoteDTO.toModel() = NoteModel(
    noteID = this.documentId,
    noteMessage = this.noteMessage,
    noteType = this.noteType,
    timeStamp = this.noteTimestamp,
)

/**
 * Keeps iteration order; empty input gives an empty list.
 */
fun Collection<NoteDTO>.toModel() = this.map { it.toModel() }
