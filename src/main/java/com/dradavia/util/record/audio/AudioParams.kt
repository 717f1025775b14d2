/*
 * Recording settings that default to the default source, 44100 Hz, mono and 16-bit PCM; duration
 * has no default and must be passed.
 */
package com.dradavia.util.record.audio

import android.media.AudioFormat
import android.media.MediaRecorder

private const val DEFAULT_SAMPLE_RATE = 44100

data class AudioParams(
    val source: Int = MediaRecorder.AudioSource.DEFAULT,
    val sampleRate: Int = DEFAULT_SAMPLE_RATE,
    val channelConfig: Int = AudioFormat.CHANNEL_IN_MONO,
    val encodingFormat: Int = AudioFormat.ENCODING_PCM_16BIT,
    val duration: Int
)
