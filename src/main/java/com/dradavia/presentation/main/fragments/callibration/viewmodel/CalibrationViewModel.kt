/*
 * Runs a calibration check: a three-second countdown, one recording through AudioRecordThread,
 * conversion of the raw file to an m4a sample, upload, and a remote cough count whose outcome
 * becomes a ViewState. Control passes through startRecordingDelayed, startRecording, the recorder
 * listener, convertAudioAndProceed, isCoughPresent and processSound. Each step publishes its stage
 * on viewStateMutable, and coughsFailsCount keeps its value across retries within one view model.
 * setCalibrationCompleted stands apart and reports through calibrationEvents.
 */
package com.dradavia.presentation.main.fragments.callibration.viewmodel

import android.media.AudioDeviceInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradavia.R
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource
import com.dradavia.domain.Resource
import com.dradavia.domain.model.proceessingengine.ApiConfigs
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAudioRepository
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.presentation.mapper.toEntityCompat
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.coverter.AudioConverter
import com.dradavia.util.extension.getCurrentTimestamp
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.toResource
import com.dradavia.util.extension.tryDeleteForce
import com.dradavia.util.livedata.EventLiveData
import com.dradavia.util.provider.path.IAudioPathProvider
import com.dradavia.util.record.audio.AudioParams
import com.dradavia.util.record.audio.AudioRecordThread
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CalibrationViewModel @Inject constructor(
    connectivityManager: IConnectivityManager,
    @Named("DefaultAudioPathProvider") private val audioPathProvider: IAudioPathProvider,
    private val audioRepository: IAudioRepository,
    private val userRepository: IUserRepository,
    private val audioLocalDataSource: IAudioLocalDataSource,
    private val configRepository: IRemoteConfigRepository,
    private val remoteConfigsRepository: IRemoteConfigRepository,
    private val sp: IPreferences,
) : BaseViewModel(connectivityManager) {

    /**
     * Written with value on the main dispatcher and with postValue from Default coroutines and the
     * recorder callback.
     */
    private val viewStateMutable by lazy { MutableLiveData<ViewState>() }
    val viewStateData: LiveData<ViewState> = viewStateMutable

    /**
     * Carries only the progress and result of setCalibrationCompleted, as Loading followed by the
     * mapped repository result.
     */
    private val calibrationEvents by lazy { EventLiveData<Resource<Unit>>() }
    val calibrationStateData: LiveData<Resource<Unit>> = calibrationEvents

    /**
     * Kept so onCleared can interrupt a recording still running; each startRecording call replaces
     * it.
     */
    private var audioRecordThread: AudioRecordThread? = null

    private val audioParams: AudioParams = AudioParams(
        duration = RECORDED_SAMPLE_LENGTH,
    )

    /**
     * Counts uploaded samples whose cough count fell below the threshold; nothing resets it, so
     * failures add up across retries.
     */
    private var coughsFailsCount = 0

    init {
        // The countdown starts as soon as the view model is created, without waiting for the UI.
        startRecordingDelayed()
    }

    override fun onCleared() {
        super.onCleared()
        audioRecordThread?.interrupt()
        audioRecordThread = null
    }

    // Counts down before the recording starts
    private fun startRecordingDelayed() {
        viewModelScope.launch(Dispatchers.Main) {
            // With RECORD_DELAY of 3 this emits Counting(3), Counting(2) and Counting(1), each
            // held for one second, so recording starts about three seconds after launch.
            for (i in RECORD_DELAY downTo 1) {
                viewStateMutable.value = ViewState.Counting(i)
                delay(TimeUnit.SECONDS.toMillis(1))
            }
            startRecording()
        }
    }

    /**
     * Public so the UI can retry. It sets the state with value, which LiveData permits only on the
     * main thread.
     */
    fun startRecording() {
        viewStateMutable.value = ViewState.Recording
        audioRecordThread = AudioRecordThread(
            audioPathProvider.getRawAudioPath(),
            audioParams,
            object : AudioRecordThread.AudioRecordListener {
                override fun onAudioFragmentRecorded(
                    recordThread: AudioRecordThread,
                    path: String,
                    recordingDevice: AudioDeviceInfo?,
                ) {
                    // Processing moves to a coroutine, and the thread is interrupted right after,
                    // so only the first recorded fragment is used.
                    viewModelScope.launch(Dispatchers.Default) {
                        convertAudioAndProceed(path, recordingDevice)
                    }
                    recordThread.interrupt()
                }

                override fun onAudioRecordingError() {
                    // postValue is used because LiveData allows it from any thread, unlike value.
                    viewStateMutable.postValue(
                        ViewState.Error(R.string.calibration_screen_audio_recording_error)
                    )
                }
            },
            clearOnInterrupt = true
        )
        audioRecordThread?.start()
    }

    private suspend fun convertAudioAndProceed(path: String, recordingDevice: AudioDeviceInfo?) {
        // Shown before conversion so the UI leaves the Recording state during the conversion,
        // upload and count.
        viewStateMutable.postValue(ViewState.Calibrating)

        // One timestamp names the converted file and stamps the entity, keeping the two matched.
        val currentTimestamp = getCurrentTimestamp()
        val convertedSamplePath =
            audioPathProvider.getAudioPath() + File.separator + "sample-$currentTimestamp.m4a"
        val convertingResult = AudioConverter.pcmToPlayable(
            path,
            convertedSamplePath
        )
        // The raw file is deleted before the conversion status is checked, so it is removed after
        // both success and failure.
        File(path).tryDeleteForce()

        val audio = AudioEntity(
            timestamp = currentTimestamp,
            path = convertedSamplePath,
            recordingDevice = recordingDevice?.toEntityCompat(),
            peakDetectionConfig = configRepository.getPeakDetectionConfigs(),
            virtualCohorts = sp.virtualCohorts,
            apiConfigs = ApiConfigs.processAudioConfigs,
        )

        // Any status other than SUCCESS ends the flow with the converting error, and the entity is
        // then not used.
        when (convertingResult) {
            AudioConverter.Status.SUCCESS -> isCoughPresent(audio)
            else -> viewStateMutable.postValue(
                ViewState.Error(R.string.calibration_screen_audio_converting_error)
            )
        }
    }

    private fun isCoughPresent(audio: AudioEntity) {
        viewModelScope.launch(Dispatchers.Default) {
            // Without a connection the flow stops before upload, with the no-connection message.
            if (!isConnectionAvailable()) {
                viewStateMutable.postValue(ViewState.Error(R.string.all_no_connection_error_msg))
                return@launch
            }
            val uploadingResult = audioRepository.uploadSampleAudio(
                audio,
                IAudioRepository.StorageFolder.ON_BOARDING
            )
            // Called before uploadingResult is inspected, so it runs after both a successful and a
            // failed upload.
            audioLocalDataSource.setItemUploaded(audio)

            when (uploadingResult) {
                is Result.Success -> {
                    val cohghCountResult = processSound(audio)
                    when (cohghCountResult) {
                        is Result.Error -> viewStateMutable.postValue(
                            ViewState.Error(R.string.all_error_msg)
                        )
                        is Result.Success -> {
                            // With a threshold of 1, a count of 0 gives the detecting error and
                            // any count of 1 or more gives Done.
                            if (cohghCountResult.data >= SUCCESS_COUGH_COUNT_THRESHOLD) {
                                viewStateMutable.postValue(ViewState.Done)
                            } else {
                                // Example: the first low count raises coughsFailsCount to 1, which
                                // meets COUGH_FAILS_BEFORE_SKIP of 1, so that first error already
                                // has shouldShowSkip set to true.
                                coughsFailsCount++
                                viewStateMutable.postValue(
                                    ViewState.Error(
                                        R.string.calibration_screen_detecting_error,
                                        coughsFailsCount >= COUGH_FAILS_BEFORE_SKIP
                                    )
                                )
                            }
                        }
                    }
                }
                is Result.Error -> viewStateMutable.postValue(
                    ViewState.Error(R.string.all_error_msg)
                )
            }
        }
    }

    private suspend fun processSound(audio: AudioEntity): Result<Int> {
        // These thresholds are only logged here; the entity already holds configRepository's peak
        // detection configs.
        val peakDetectionThresholds = remoteConfigsRepository.getPeakDetectionConfigs()
        logd("peakDetectionThresholds = $peakDetectionThresholds")
        // Sends the single sample with the onboarding folder and the user's research permission
        // flag, and returns the count as a Result.
        return audioRepository.getCoughCountCheck(
            listOf(audio),
            IAudioRepository.StorageFolder.ON_BOARDING,
            userRepository.isResearchPermissionAllowed()
        )
    }

    fun setCalibrationCompleted(isCompleted: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            // Loading is posted first so the UI can show progress while the repository call runs.
            calibrationEvents.postValue(Resource.Loading)
            calibrationEvents.postValue(userRepository.setCalibrationCompleted(isCompleted).toResource())
        }
    }

    sealed class ViewState {
        data class Counting(val secondsLeft: Int) : ViewState()
        object Recording : ViewState()
        object Calibrating : ViewState()
        /**
         * message is a string resource id; shouldShowSkip is false unless the failed-detection
         * count has reached COUGH_FAILS_BEFORE_SKIP.
         */
        data class Error(val message: Int, val shouldShowSkip: Boolean = false) : ViewState()
        object Done : ViewState()
    }

    companion object {
        /**
         * Passed to AudioParams as duration.
         */
        private const val RECORDED_SAMPLE_LENGTH = 5000
        /**
         * Number of one-second countdown steps before recording.
         */
        private const val RECORD_DELAY = 3
        /**
         * Minimum cough count that lets calibration pass.
         */
        private const val SUCCESS_COUGH_COUNT_THRESHOLD = 1
        /**
         * Failed detections needed before the error state offers a skip.
         */
        private const val COUGH_FAILS_BEFORE_SKIP = 1
    }

}
