package com.dradavia.util.record.audio

import android.media.AudioDeviceInfo
import android.media.AudioRecord
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.dradavia.util.extension.asString
import com.dradavia.util.extension.getCurrentTimestamp
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.loge
import com.dradavia.util.record.compatibility.AudioRecordCompat
import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Handles audio recording to a pcm file. Will create multiple pcm files when
 * [audioFragmentBufferSize] is reached.
 *
 * @param [baseFolderPath]: folder where pcm files should be placed
 * @param [params] configuration of AudioRecord. Check [AudioParams] for info on each parameter.
 * @param [listener] receives the recorded fragments and recording errors
 * @param [clearOnInterrupt] if true, deletes the last output file once recording stops
 * instead of reporting it. Defaults to false.
 */
class AudioRecordThread(
    private val baseFolderPath: String,
    private val params: AudioParams,
    private val listener: AudioRecordListener,
    private val clearOnInterrupt: Boolean = false
) : Thread() {

    companion object {
        const val RAW_FILE_EXTENSION = ".pcm"
        internal const val TAG = "DEBUG_TAG"
    }

    /**
     * This size will define the duration each audio fragment
     */
    private val audioFragmentBufferSize = getBufferSize(params)

    /**
     * This size will be used to create the [AudioRecord] buffer.
     */
    private val audioRecordBufferSize =
        AudioRecord.getMinBufferSize(
            params.sampleRate,
            params.channelConfig,
            params.encodingFormat
        ) * 4

    private fun getBufferSize(params: AudioParams) = AudioRecordBufferSizeHelper
        .calculateBufferSize(
            params.sampleRate,
            params.channelConfig,
            params.encodingFormat,
            params.duration
        )

    private fun createAudioRecord(params: AudioParams, bufferSize: Int): AudioRecord {
        return AudioRecord(
            params.source,
            params.sampleRate,
            params.channelConfig,
            params.encodingFormat,
            bufferSize
        )
    }

    /**
     * Starts recording audio into a loop that will interrupt and create a new fragment when
     * the file fill the [audioFragmentBufferSize] to be recorded.
     *
     * Once the recording is finished the file in the list of recordings will be removed
     * if [clearOnInterrupt] is true.
     */
    override fun run() {
        // Audio priority lowers the chance that the recorder's internal buffer overruns between
        // reads.
        Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
        val audioRecord = createAudioRecord(params, audioRecordBufferSize).also { record ->
            AudioRecordCompat.addOnRoutingChangeListener(
                audioRecord = record,
                handler = Handler(Looper.getMainLooper())
            ) { event ->
                logd(
                    TAG,
                    "OnRoutingChanged: \n" + """
                    routedDevice = ${event.routedDevice?.asString()}
                """.trimIndent()
                )
            }
            logd(
                TAG,
                "AudioRecordThread run! audioRecord = $record, " +
                        "audioRecordState = ${record.state}",
                true
            )
        }

        // Returns before any output file exists, so the listener gets only the error and no
        // fragment.
        if (!isInitialized(audioRecord)) {
            loge(TAG, "AudioRecordThread AudioRecord is not initialized", true)
            listener.onAudioRecordingError()
            return
        }

        var outputFile: File? = null
        var output: DataOutputStream? = null

        // Close errors are only logged, so reporting and rollover continue after a failed close.
        fun closeOutput() {
            try {
                output?.close()
            } catch (e: IOException) {
                audioRecord.loge(e)
            }
        }

        // Counts bytes written to the current file, and openOutput resets it to zero.
        var totalCollected = 0
        fun openOutput() {
            outputFile = createOutputFile()
            DataOutputStream(BufferedOutputStream(FileOutputStream(outputFile!!))).also {
                output = it
            }
            totalCollected = 0
        }

        /**
         * Closes the current [DataOutputStream] and clears or reports [outputFile] if available
         * as a newly [AudioRecordListener.onAudioFragmentRecorded]
         */
        fun finishRecording() {
            closeOutput()
            val file = outputFile

            // With clearOnInterrupt, only the last, partial file is deleted; fragments already
            // reported stay on disk.
            if (clearOnInterrupt) {
                file?.delete()
            } else if (file != null && file.exists()) {
                listener.onAudioFragmentRecorded(
                    recordThread = this,
                    path = file.path
                )
            }
        }

        val bytesInput = ByteArray(audioRecordBufferSize)
        try {
            openOutput()
            audioRecord.startRecording()
            // Recording stops only when this thread is interrupted, and the flag is checked once
            // per buffer.
            while (isInterrupted == false) {
                val bytesRead = audioRecord.read(bytesInput, 0, bytesInput.size).coerceAtLeast(0)
                output?.write(bytesInput, 0, bytesRead)

                // Adds the bytes read, so a fragment ends on a read boundary. With full
                // 4000-byte reads and a 10000-byte fragment size, each file closes at 12000
                // bytes.
                totalCollected += bytesRead

                // The stream is closed before reporting so buffered bytes are flushed before the
                // listener reads the file.
                if (totalCollected >= audioFragmentBufferSize) {
                    // Report the current fragment and open (replace) the current [DataOutputStream].
                    closeOutput()
                    listener.onAudioFragmentRecorded(
                        recordThread = this,
                        path = outputFile!!.path,
                        recordingDevice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // routedDevice exists only from API 23, so older devices report null.
                            audioRecord.routedDevice
                        } else {
                            null
                        }
                    )
                    // The next fragment gets a new timestamped file and a zeroed counter.
                    openOutput()
                }
            }
        } catch (e: Exception) {
            loge(
                tag = TAG,
                message = "Error while recording: ${e.message}",
                force = true
            )
            // The finally block still runs after this, so a partial file is reported or deleted
            // and the recorder is released.
            listener.onAudioRecordingError()
        } finally {
            finishRecording()
            audioRecord.release()
        }
    }

    interface AudioRecordListener {
        fun onAudioFragmentRecorded(
            recordThread: AudioRecordThread,
            path: String,
            recordingDevice: AudioDeviceInfo? = null
        )

        fun onAudioRecordingError()
    }

    /**
     * The name comes from the current timestamp, inside baseFolderPath.
     */
    internal fun createOutputFile(): File {
        return File("${baseFolderPath}/${getCurrentTimestamp()}${RAW_FILE_EXTENSION}")
    }

    private fun isInitialized(audioRecord: AudioRecord): Boolean {
        return audioRecord.state == AudioRecord.STATE_INITIALIZED
    }
}
