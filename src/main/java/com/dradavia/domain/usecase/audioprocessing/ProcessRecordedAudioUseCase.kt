/*
 * Converts a finished recording into a playable sample and pushes it through local storage, upload
 * and cough processing. The raw recording at recordPath is converted into an .m4a file under the
 * provided audio path, then the raw file is deleted. On success an AudioEntity is stored locally,
 * uploaded when connectivity allows, and then sent for cough-count processing. After each
 * successful remote step the stored entity is flagged, so a failure leaves it at its last
 * completed stage.
 */
package com.dradavia.domain.usecase.audioprocessing

import android.util.Log

import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioDeviceEntity
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource
import com.dradavia.domain.model.proceessingengine.ApiConfigs
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAudioRepository
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.UseCase
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.coverter.AudioConverter
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.tryDeleteForce
import com.dradavia.util.provider.path.IAudioPathProvider
import com.dradavia.util.service.cough.CoughTrackingService

import java.io.File

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class ProcessRecordedAudioUseCase @Inject constructor(
    @Named(value = "DefaultAudioPathProvider")
    private val audioPathProvider: IAudioPathProvider,
    private val sp: IPreferences,
    private val audioLocalDataSource: IAudioLocalDataSource,
    private val audioRepository: IAudioRepository,
    private val connectivityManager: IConnectivityManager,
    private val remoteConfigsRepository: IRemoteConfigRepository,
    private val userRepository: IUserRepository
) : UseCase<ProcessRecordedAudioUseCase.ProcessRecordedAudioParams, Unit>() {

    /**
     * Runs on Dispatchers.Default and returns early at each failed or disallowed stage instead of
     * reporting an error.
     */
    override suspend fun run(params: ProcessRecordedAudioParams) {
        withContext(Dispatchers.Default) {
            // The target name comes from the record time, so recordTime 1000 gives "<audio
            // path>/sample-1000.m4a"; two recordings with the same time share one target path.
            val audioPath = "${audioPathProvider.getAudioPath()}/sample-${params.recordTime}.m4a"
            logd("recordedOnExternalMic = ${params.audioRecordingDevice}")

            val fromFile = File(params.recordPath)
            val audioStatus = AudioConverter.pcmToPlayable(params.recordPath, audioPath)
            // The source file is deleted whatever the conversion status, so a failed conversion
            // loses the raw recording.
            fromFile.tryDeleteForce()

            // Stops before any database write if the coroutine was cancelled during conversion; by
            // then the raw file is already gone.
            if (!coroutineContext.isActive) return@withContext

            when (audioStatus) {
                AudioConverter.Status.SUCCESS -> {
                    val audioEntity = createAudioEntity(params, audioPath)
                    // Inserted before the connectivity check, so the sample is kept locally even
                    // when it cannot be uploaded now.
                    audioLocalDataSource.insertToLocalDB(audioEntity)
                    if (!isConnectionMeetRequirements()) return@withContext

                    val isUploadSuccess =
                        audioRepository.uploadSampleAudio(
                            audioEntity,
                            IAudioRepository.StorageFolder.SAMPLES
                        ) is Result.Success

                    if (!isUploadSuccess)
                        return@withContext

                    // Upload is recorded only after a Result.Success, and processing is attempted
                    // only after that.
                    audioLocalDataSource.setItemUploaded(audioEntity)

                    val isProcessingSuccess = processSound(audioEntity) is Result.Success

                    if (!isProcessingSuccess)
                        return@withContext

                    // Reached only when both upload and processing succeeded.
                    audioLocalDataSource.setItemProcessed(audioEntity)
                }
                else -> {
                    // Only the conversion failure is logged, under the CoughTrackingService class
                    // name as tag; no entity is created for it.
                    Log.d(CoughTrackingService::class.java.name, "Recorded audio convert error")
                }
            }
        }
    }

    /**
     * Pulls peak-detection settings from the remote config repository and the cohorts from
     * preferences at the moment the entity is built.
     */
    private suspend fun createAudioEntity(params: ProcessRecordedAudioParams, audioPath: String) =
        AudioEntity(
            timestamp = params.recordTime,
            path = audioPath,
            recordingDevice = params.audioRecordingDevice,
            peakDetectionConfig = remoteConfigsRepository.getPeakDetectionConfigs(),
            virtualCohorts = sp.virtualCohorts,
            apiConfigs = ApiConfigs.processAudioConfigs,
            length = params.audioFragmentDuration,
        )

    /**
     * Processes just this one entity from the SAMPLES folder and passes the user's research
     * permission along.
     */
    private suspend fun processSound(audioEntity: AudioEntity) =
        audioRepository.getCoughCountCheck(
            listOf(audioEntity),
            IAudioRepository.StorageFolder.SAMPLES,
            userRepository.isResearchPermissionAllowed()
        )

    /**
     * With the useWiFi preference set, only a Wi-Fi connection passes; otherwise any connection
     * that is not disconnected is enough.
     */
    private suspend fun isConnectionMeetRequirements(): Boolean {
        val connectionStatus = connectivityManager.getConnectionStatusAsync()
        return if (sp.useWiFi)
            connectionStatus.isWifiConnected()
        else
            !connectionStatus.isDisconnected()
    }

    /**
     * recordPath names the raw input to convert, and recordTime also names the output file.
     */
    data class ProcessRecordedAudioParams(
        val recordPath: String,
        val recordTime: Long,
        val audioFragmentDuration: Float,
        val audioRecordingDevice: AudioDeviceEntity?
    )
}
