package com.dradavia.data.mapper

import com.dradavia.data.datasource.remote.remote.note.NoteDTO
import com.dradavia.domain.model.note.NoteModel

/**
 * The DTO's documentId is kept as the model's documentId.
 */
fun NoteDTO.toModel() = NoteModel(
    documentId = this.documentId,
    noteMessage = this.noteMessage,
    noteType = this.noteType,
    noteTimestamp = this.noteTimestamp,
)

/**
 * Keeps iteration order; empty input gives an empty list.
 */
fun Collection<NoteDTO>.toModel() = this.map { it.toModel() }
