/*
 * Holds one note and converts it to a map keyed by the companion constants.
 */
package com.dradavia.domain.model.note

data class NoteModel(
    val documentId: String?,
    val noteMessage: String,
    val noteType: String,
    val noteTimestamp: Long
) {
    /**
     * documentId is left out, so the map carries only the three non-null fields.
     */
    fun toMap(): Map<String, Any> {
        return mapOf(
            NOTE_MESSAGE to noteMessage,
            NOTE_TYPE to noteType,
            NOTE_TIMESTAMP to noteTimestamp
        )
    }

    companion object {
        const val NOTE_MESSAGE = "note_message"
        const val NOTE_TYPE = "note_type"
        const val NOTE_TIMESTAMP = "note_timestamp"
    }
}
