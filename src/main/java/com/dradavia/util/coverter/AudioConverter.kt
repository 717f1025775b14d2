/*
 * Converts raw PCM audio into a playable file by running an FFmpeg command and mapping its return
 * code to a Status.
 */
package com.dradavia.util.coverter

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.FFmpeg

object AudioConverter {
    /**
     * -f -- Format
     * -ar -- Audio rate
     * -ac 1 -- Number of audio channels
     * -i -- Input file
     */
    fun pcmToPlayable(fromPath: String, toPath: String): Status {
        // The input is read as signed 16-bit little-endian mono at 44.1 kHz, and FFmpeg picks the
        // output format from toPath.
        return this.execute(arrayOf("-f", "s16le", "-ar", "44.1k", "-ac", "1", "-i", fromPath, toPath))
    }

    private fun execute(command: Array<String>): Status {
        // Any return code other than success or cancel becomes ERROR.
        return when (FFmpeg.execute(command)) {
            Config.RETURN_CODE_SUCCESS ->
                Status.SUCCESS

            Config.RETURN_CODE_CANCEL ->
                Status.CANCELED

            else ->
                Status.ERROR
        }
    }

    /**
     * Status of execution
     */
    enum class Status {
        SUCCESS,
        ERROR,
        CANCELED,
    }

}
