/*
 * Contract for getting the raw and stored audio sample folder paths.
 */
package com.dradavia.util.provider.path

interface IAudioPathProvider {
    fun getRawAudioPath(): String

    fun getAudioPath(): String
}
