package com.dradavia.util.record.audio

import android.media.AudioRecord

object AudioRecordBufferSizeHelper {
    /**
     * Returns the larger of the platform minimum and the fragment size in bytes. For example,
     * 44100 Hz and 2500 ms give 44100×2×2 = 176400.
     */
    fun calculateBufferSize(
        sampleRate: Int,
        channelConfig: Int,
        encodingFormat: Int,
        audioFragmentDuration: Int
    ): Int {
        val bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encodingFormat)

        // -1 means no limitation on the fragment duration
        return when (audioFragmentDuration) {
            -1 -> bufferSize
            else -> {
                val calculateSamplesRequired =
                    calculateSamplesRequired(sampleRate, audioFragmentDuration)
                if (calculateSamplesRequired >= bufferSize) calculateSamplesRequired else bufferSize
            }
        }
    }

    /**
     * Calculates the buffer size needed for the audio fragment:
     * sample rate × whole seconds of the fragment × 2 bytes per sample.
     */
    private fun calculateSamplesRequired(sampleRate: Int, audioFragmentDuration: Int): Int {
        return sampleRate * msToSec(audioFragmentDuration) * 2
    }

    /**
     * Integer division drops partial seconds, so 999 ms gives 0 and the platform minimum wins.
     */
    private fun msToSec(milliseconds: Int) = (milliseconds / 1000)
}
