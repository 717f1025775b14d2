/*
 * Builds a SoundDTO from a Firestore document snapshot, looking up each field by the key constants
 * on SoundDTO.
 */
@file:JvmName("SoundDTOKt")

package com.dradavia.data.datasource.remote.remote.audio.dto

import com.google.firebase.firestore.DocumentSnapshot

fun SoundDTO.Companion.ofDocumentSnapshot(snapshot: DocumentSnapshot): SoundDTO {
    // The timestamp may be stored either as a number or as a string.
    val timestamp: Long = if (snapshot.get(SoundDTO.SOUND_TIMESTAMP_KEY) is Long) {
        snapshot.get(SoundDTO.SOUND_TIMESTAMP_KEY) as Long
    } else {
        (snapshot.get(SoundDTO.SOUND_TIMESTAMP_KEY) as String).toLong()
    }

    val peakUrl = snapshot.getString(SoundDTO.SOUND_PEAK_URL_KEY)

    // Dotted keys reach fields nested under self_annotation; absent or non-boolean values become
    // null.
    val isCough = snapshot.get(SoundDTO.SOUND_ANNOTATION_IS_A_COUGH_KEY) as? Boolean
    val isMyCough = snapshot.get(SoundDTO.SOUND_ANNOTATION_IS_MY_COUGH_KEY) as? Boolean
    val isListened = snapshot.get(SoundDTO.SOUND_ANNOTATION_IS_LISTENED) as? Boolean

    // An annotation is always attached, even when every flag is null.
    return SoundDTO(
        soundId = snapshot.id,
        timestamp = timestamp,
        peakUrl = peakUrl,
        annotation = SoundDTO.SelfAnnotation(
            isCough = isCough,
            isMyCough = isMyCough,
            isListened = isListened,
        ),
    )
}
