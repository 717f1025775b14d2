/*
 * A note read from a Firestore document; the companion constants are the field names.
 */
package com.dradavia.data.datasource.remote.remote.note

data class NoteDTO(
    val documentId: String,
    val noteMessage: String,
    val noteType: String,
    val noteTimestamp: Long
) {
    /**
     * ofDocumentSnapshot in NoteDTOKt reads fields by these keys.
     */
    companion object {
        const val NOTE_MESSAGE = "note_message"
        const val NOTE_TYPE = "note_type"
        const val NOTE_TIMESTAMP = "note_timestamp"
    }
}
