/*
 * Holds one recorded sound built from a Firestore document: its document id, timestamp, optional
 * peak URL and optional self-annotation flags.
 */
package com.dradavia.data.datasource.remote.remote.audio.dto

data class SoundDTO(
    val soundId: String,
    val timestamp: Long,
    val peakUrl: String? = null,
    val annotation: SelfAnnotation? = null,
) {
    companion object {
        const val SOUND_TIMESTAMP_KEY = "timestamp"
        const val SOUND_PEAK_URL_KEY = "url_peak"
        const val SOUND_ANNOTATION_IS_A_COUGH_KEY = "self_annotation.is_cough"
        const val SOUND_ANNOTATION_IS_MY_COUGH_KEY = "self_annotation.is_my_cough"
        const val SOUND_ANNOTATION_IS_LISTENED = "self_annotation.listened"
    }

    /**
     * Each flag is nullable because the mapper stores null when the field is absent or not a
     * boolean.
     */
    data class SelfAnnotation(
        val isCough: Boolean?,
        val isMyCough: Boolean?,
        val isListened: Boolean?,
    )
}
