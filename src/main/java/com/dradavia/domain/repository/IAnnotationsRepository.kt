/*
 * Contract for setting boolean annotation flags on one sound, addressed by its id.
 */
package com.dradavia.domain.repository

interface IAnnotationsRepository {
    suspend fun setIsListened(soundId: String, isListened: Boolean)
    suspend fun setIsACough(soundId: String, isCough: Boolean)
    suspend fun setIsMyCough(soundId: String, isMyCough: Boolean)
}
