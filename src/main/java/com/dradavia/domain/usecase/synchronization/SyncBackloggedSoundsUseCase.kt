/*
 * Uploads locally stored audio samples and submits them for cough-count processing in chunks,
 * reporting progress as a Flow of SynchronizationState. run builds a flow that checks the
 * connection, loads every local entity, splits the list with calculateChunkSize, uploads entries
 * not yet uploaded and submits the uploaded ones, emitting Processing after each chunk. That flow
 * is combined with the connectivity flow, so a disconnected state masks the current sync state
 * with Error. Unless a connection check stops it, the flow ends by emitting Empty, also after
 * Processed.
 */
package com.dradavia.domain.usecase.synchronization

import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAudioRepository
import com.dradavia.domain.repository.IAudioRepository.StorageFolder.SAMPLES
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.UseCase
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.extension.logd
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class SyncBackloggedSoundsUseCase @Inject constructor(
    private val connectivityManager: IConnectivityManager,
    private val audioLocalDataSource: IAudioLocalDataSource,
    private val audioRepository: IAudioRepository,
    private val sp: IPreferences,
    private val remoteConfigsRepository: IRemoteConfigRepository,
    private val userRepository: IUserRepository,
) : UseCase<SyncBackloggedSoundsUseCase.SyncBackloggedSoundsParams, Flow<SyncBackloggedSoundsUseCase.SynchronizationState>>() {

    class SyncBackloggedSoundsParams

    sealed class SynchronizationState {
        /**
         * As emitted in run, succeedCount carries the number of chunks finished so far (index +
         * 1), failedCount is always 0 and totalCount is the chunk count.
         */
        data class Processing(val succeedCount: Int, val failedCount: Int, val totalCount: Int) :
            SynchronizationState()

        object Processed : SynchronizationState()
        object Error : SynchronizationState()
        object Empty : SynchronizationState()
    }

    companion object {
        private val TAG = SyncBackloggedSoundsUseCase::class.java.name
        /**
         * Keeps Processed as the latest state for two seconds before Empty replaces it.
         */
        private const val PROCESSED_STATE_DELAY = 2000L
        private const val MAX_CHUNK_SIZE = 20
        private const val MIN_CHUNK_SIZE = 5
    }

    override suspend fun run(params: SyncBackloggedSoundsParams): Flow<SynchronizationState> {
        // combine emits nothing until both flows have emitted once; afterwards each new value from
        // either side re-runs the lambda with the latest pair, so reconnecting restores the latest
        // sync state.
        return combine(
            flow {
                if (isConnectionMeetRequirements()) {
                    val allSounds = audioLocalDataSource.getAllFromLocalDB()
                    val allSoundsCount = allSounds.size

                    if (allSoundsCount > 0) {
                        val chunkSize = calculateChunkSize(allSoundsCount)
                        // The last chunk may be shorter: 12 sounds with size 5 give chunks of 5, 5
                        // and 2, so chunksCount is 3.
                        val chunks = allSounds.chunked(chunkSize)
                        val chunksCount = chunks.size
                        TAG.logd(
                            "\nallSoundsCount = $allSoundsCount" +
                                    "\nchunkSize = $chunkSize" +
                                    "\nchunksCount = $chunksCount"
                        )

                        // Process :s
                        emit(SynchronizationState.Processing(0, 0, chunksCount))

                        // chunk :s
                        chunks.forEachIndexed { index, soundsChunk ->
                            // stop everything when disconnect
                            if (!isConnectionMeetRequirements()) {
                                // Returning here skips Processed and Empty, so Error remains the
                                // last state this flow emits.
                                emit(SynchronizationState.Error)
                                return@flow
                            }

                            TAG.logd("soundsChunk (before uploading) = ${soundsChunk.joinToString(",")}")

                            // uploading :s
                            soundsChunk.forEach {
                                // A failed upload is not retried in this run, and the sound stays
                                // out of the processing step below.
                                if (!it.isUploaded) uploadSound(it)
                            }
                            TAG.logd("soundsChunk (after uploading) = ${soundsChunk.joinToString(",")}")

                            // processing :s
                            val uploadedSounds = soundsChunk.filter { it.isUploaded }
                            // Chunks where nothing was uploaded skip the remote call but still
                            // count as done in the next Processing state.
                            if (uploadedSounds.isNotEmpty()) processSounds(uploadedSounds)

                            emit(SynchronizationState.Processing(index + 1, 0, chunksCount))
                        }

                        // chunking processed
                        emit(SynchronizationState.Processed)
                        delay(PROCESSED_STATE_DELAY)
                    }
                }

                emit(SynchronizationState.Empty)
            },
            connectivityManager.connectionStateFlow
        ) { syncState, connectionState ->
            if (connectionState.isDisconnected()) SynchronizationState.Error else syncState
        }
    }

    /**
     * Integer division by 100, clamped to 5..20: 300 items give 3, raised to 5; 1200 give 12; 5000
     * give 50, lowered to 20.
     */
    private fun calculateChunkSize(itemsCount: Int): Int {
        return (itemsCount / 100).run {
            when {
                this < MIN_CHUNK_SIZE -> {
                    MIN_CHUNK_SIZE
                }
                this > MAX_CHUNK_SIZE -> {
                    MAX_CHUNK_SIZE
                }
                else -> {
                    this
                }
            }
        }
    }

    private suspend fun isConnectionMeetRequirements(): Boolean {
        val connectionState = connectivityManager.getConnectionStatusAsync()

        // With the Wi-Fi preference set, only a Wi-Fi connection qualifies; otherwise any state
        // that is not disconnected does.
        return (if (sp.useWiFi) connectionState.isWifiConnected() else connectionState.isDisconnected().not())
    }

    private suspend fun uploadSound(sound: AudioEntity) {
        val storageFolder = SAMPLES
        val uploadResult = audioRepository.uploadSampleAudio(sound, storageFolder)

        // On any other result the item stays not uploaded, and no error reaches the flow.
        if (uploadResult is Result.Success) {
            audioLocalDataSource.setItemUploaded(sound)
        }
    }

    /**
     * @param sounds are uploaded
     */
    private suspend fun processSounds(sounds: List<AudioEntity>) {
        val thresholds = remoteConfigsRepository.getPeakDetectionConfigs()
        logd("peakDetectionThresholds = $thresholds")
        val storageFolder = SAMPLES
        val researchPermissionAllowed = userRepository.isResearchPermissionAllowed()
        val dataResult =
            audioRepository.getCoughCountCheck(sounds, storageFolder, researchPermissionAllowed)

        // Only on success are the sounds marked processed; on failure they stay unprocessed and
        // nothing is emitted.
        if (dataResult is Result.Success) {
            audioLocalDataSource.setItemsProcessed(sounds)
        }
    }
}
