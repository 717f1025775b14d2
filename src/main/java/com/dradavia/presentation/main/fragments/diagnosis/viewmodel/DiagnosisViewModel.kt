/*
 * Drives a cough-diagnosis screen: a countdown, then a recording on a background thread, then
 * conversion to m4a, upload and a diagnosis request. Progress and outcome go out through one
 * LiveData stream that moves Counting, Recording, Analyzing, then Done or Error. The recording
 * thread is kept in a field so onCleared can interrupt it. The countdown and startRecording set
 * value on the main thread; the listener callbacks and the Default-dispatcher coroutine use
 * postValue.
 */
package com.dradavia.presentation.main.fragments.diagnosis.viewmodel

import android.media.AudioDeviceInfo
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dradavia.R
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.domain.model.CoughsDiagnosisModel
import com.dradavia.domain.model.DiseaseModel
import com.dradavia.domain.model.proceessingengine.ApiConfigs
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAudioRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.presentation.core.viewmodel.BaseViewModel
import com.dradavia.presentation.mapper.toEntityCompat
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.coverter.AudioConverter
import com.dradavia.util.extension.getCurrentTimestamp
import com.dradavia.util.extension.tryDeleteForce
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

class DiagnosisViewModel @Inject constructor(
	connectivityManager: IConnectivityManager,
	@Named("DefaultAudioPathProvider") private val audioPathProvider: IAudioPathProvider,
	private val audioRepository: IAudioRepository,
	private val userRepository: IUserRepository,
	private val sp: IPreferences
) : BaseViewModel(connectivityManager) {

	sealed class ViewState {

		data class Counting(val secondsLeft: Int) : ViewState()
		object Recording : ViewState()
		object Analyzing : ViewState()
		data class Done(val diseases: List<DiseaseModel>) : ViewState()
		data class Error(@StringRes val message: Int) : ViewState()
	}

	private val mutableViewStateData by lazy { MutableLiveData<ViewState>() }
	val viewStateData: LiveData<ViewState> = mutableViewStateData

	/**
	 * Reassigned on each startRecording call, and interrupted and cleared in onCleared.
	 */
	private var audioRecordThread: AudioRecordThread? = null

	private val audioParams = AudioParams(duration = RECORDED_SAMPLE_LENGTH)

	override fun onCleared() {
		super.onCleared()
		audioRecordThread?.interrupt()
		audioRecordThread = null
	}

	/**
	 * Declared after audioParams and the LiveData, so both exist before the countdown can reach
	 * startRecording.
	 */
	init {
		startRecordingDelayed()
	}

	/**
	 * Sets value directly, so it must run on the main thread; the countdown calls it from
	 * Dispatchers.Main.
	 */
	fun startRecording() {
		mutableViewStateData.value = ViewState.Recording
		val recordingThread = AudioRecordThread(
			audioPathProvider.getRawAudioPath(),
			audioParams,
			object : AudioRecordThread.AudioRecordListener {
				// Interrupts the recording thread once a fragment arrives, then converts and
				// analyses it within this callback.
				override fun onAudioFragmentRecorded(
					recordThread: AudioRecordThread,
					path: String,
					recordingDevice: AudioDeviceInfo?
				) {
					recordThread.interrupt()
					convertAudioAndProceed(path, recordingDevice)
				}

				override fun onAudioRecordingError() {
					mutableViewStateData.postValue(ViewState.Error(R.string.calibration_screen_audio_recording_error))
				}
			},
			true
		)
		audioRecordThread = recordingThread

		recordingThread.start()
	}

	/**
	 * With RECORD_DELAY 3 this emits Counting(3), Counting(2) and Counting(1) one second apart,
	 * then records; post-decrement emits before decreasing, so Counting(0) is never shown.
	 */
	private fun startRecordingDelayed() {
		viewModelScope.launch(Dispatchers.Main) {
			var delayCounter = RECORD_DELAY
			while (delayCounter > 0) {
				mutableViewStateData.value = ViewState.Counting(delayCounter--)
				delay(TimeUnit.SECONDS.toMillis(1))
			}
			startRecording()
		}
	}

	/**
	 * The PCM file is deleted whatever the conversion returns; only SUCCESS continues to the
	 * upload, and any other status posts the converting error.
	 */
	private fun convertAudioAndProceed(
		pcmAudioPath: String,
		recordingDevice: AudioDeviceInfo?
	) {
		mutableViewStateData.postValue(ViewState.Analyzing)

		// One timestamp both names the m4a file and is stored on the entity.
		val timestamp = getCurrentTimestamp()
		val m4aAudioPath =
			audioPathProvider.getAudioPath() + File.separator + "sample-$timestamp.m4a"
		val result = AudioConverter.pcmToPlayable(pcmAudioPath, m4aAudioPath)
		File(pcmAudioPath).tryDeleteForce()

		val calibrationSampleAudio = AudioEntity(
			timestamp = timestamp,
			path = m4aAudioPath,
			recordingDevice = recordingDevice?.toEntityCompat(),
			virtualCohorts = sp.virtualCohorts,
			apiConfigs = ApiConfigs.processAudioConfigs
		)

		when (result) {
			AudioConverter.Status.SUCCESS -> isCoughPresent(calibrationSampleAudio)

			else -> mutableViewStateData.postValue(ViewState.Error(R.string.calibration_screen_audio_converting_error))
		}
	}

	/**
	 * Steps run in order: connection check, upload to DIAGNOSTICS, then diagnosis; the first
	 * failure posts its error and stops.
	 */
	private fun isCoughPresent(sample: AudioEntity) {
		viewModelScope.launch(Dispatchers.Default) {

			// Check network availability
			if (!isConnectionAvailable()) {
				mutableViewStateData.postValue(ViewState.Error(R.string.all_no_connection_error_msg))
				return@launch
			}
			// A Result that is neither Error nor Success ends the coroutine without posting, so
			// the state stays Analyzing.
			when (audioRepository.uploadSampleAudio(sample, IAudioRepository.StorageFolder.DIAGNOSTICS)) {
				is Result.Error -> {
					mutableViewStateData.postValue(ViewState.Error(R.string.all_error_msg))
					return@launch
				}
				is Result.Success -> Unit
				else -> return@launch
			}

			// Extract algorithm result
			val cohDiagModel: Result<CoughsDiagnosisModel> = processSound(sample)

			when (cohDiagModel) {
				is Result.Error -> mutableViewStateData.postValue(ViewState.Error(R.string.all_error_msg))
				is Result.Success -> {
					// Done needs a positive coughCount and a non-empty disease list in the first
					// detail; for example, coughCount 2 with empty details still gives the
					// detecting error.
					val coughs = cohDiagModel.data.diagnosisDetails
					val coughCount = coughs.firstOrNull()?.diseases
					if (cohDiagModel.data.coughCount > 0 && coughs.isNotEmpty() && !coughCount.isNullOrEmpty())
						mutableViewStateData.postValue(ViewState.Done(coughCount))
					else
						mutableViewStateData.postValue(ViewState.Error(R.string.calibration_screen_detecting_error))

				}


			}
		}
	}

	/**
	 * Reads the research-permission flag, then requests the diagnosis from the same DIAGNOSTICS
	 * folder the sample was uploaded to.
	 */
	private suspend fun processSound(sound: AudioEntity): Result<CoughsDiagnosisModel> {
		val isResearchPermissionAllowed = userRepository.isResearchPermissionAllowed()
		return audioRepository.getCoughCountCheckWithDiagnosis(
			sound,
			IAudioRepository.StorageFolder.DIAGNOSTICS,
			isResearchPermissionAllowed
		)
	}

	/**
	 * RECORD_DELAY counts one-second steps; RECORDED_SAMPLE_LENGTH is AudioParams' duration.
	 */
	companion object {
		private const val RECORD_DELAY = 3
		private const val RECORDED_SAMPLE_LENGTH = 5_000
	}
}
