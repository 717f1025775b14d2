/*
 * Builds a NoteDTO from a Firestore DocumentSnapshot, reading each field by its NoteDTO key and
 * taking documentId from the snapshot id.
 */
@file:JvmName("NoteDTOKt")

package com.dradavia.data.datasource.remote.remote.note

import com.google.firebase.firestore.DocumentSnapshot

fun NoteDTO.Companion.ofDocumentSnapshot(snapshot: DocumentSnapshot): NoteDTO {
    // A missing note_message becomes an empty string.
    val noteMessage: String = snapshot.getString(NoteDTO.Companion.NOTE_MESSAGE) as String? ?: ""
    // Unlike the message, a missing or mistyped note_type or note_timestamp makes these casts
    // throw.
    val noteType: String = snapshot[NoteDTO.Companion.NOTE_TYPE] as String
    val noteTimestamp: Long = snapshot[NoteDTO.Companion.NOTE_TIMESTAMP] as Long
    val documentId = snapshot.id

    return NoteDTO(
        documentId = documentId,
        noteMessage = noteMessage,
        noteType = noteType,
        noteTimestamp = noteTimestamp
    )
}
