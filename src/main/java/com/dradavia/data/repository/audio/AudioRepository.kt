/*
 * Wraps the remote audio data source for uploads, storage references and cough-count checks, and
 * keeps an in-memory LiveData list of uploaded samples. Each suspend call runs on the Default
 * dispatcher and returns the data source's Result. Before each call, entities become DTOs and the
 * storage folder becomes its value string. A successful upload puts the entity at the head of the
 * list with progress 0 and calls notify, so observers of getCoughTrackingData see the change. The
 * list lives only as long as this repository instance.
 */
package com.dradavia.data.repository.audio

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.data.datasource.remote.remote.audio.IAudioRemoteDataSource
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughsDiagnosis
import com.dradavia.data.mapper.toDTO
import com.dradavia.domain.model.CoughsDiagnosisModel
import com.dradavia.domain.model.toModel
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAudioRepository
import com.dradavia.util.extension.notify
import java.io.File
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioRepository @Inject constructor(
    private val audioRemoteDataSource: IAudioRemoteDataSource,
    private val sp: IPreferences
) : IAudioRepository {

    // Uploaded samples, newest first, each paired with its progress value
    private val coughTrackingData = MutableLiveData<LinkedList<Pair<Float, AudioEntity>>>(LinkedList())

    /**
     * Uploads the file at the entity's path. Only a Success adds the entity, so a failed upload
     * leaves the tracking list unchanged. For example, if uploads A and then B succeed, the list
     * is [(0f, B), (0f, A)].
     */
    override suspend fun uploadSampleAudio(audioEntity: AudioEntity, folder: IAudioRepository.StorageFolder): Result<String> {
        return withContext(Dispatchers.Default) {
            val result = audioRemoteDataSource.uploadAudioFileToStorage(File(audioEntity.path), folder.value)
            if (result is Result.Success) {
                // Changes the held list in place instead of setting a new value. The ?. skips the
                // add if the LiveData holds null, which the initial empty LinkedList prevents.
                coughTrackingData.value?.add(0, 0f to audioEntity)
                coughTrackingData.notify()
            }
            result
        }
    }

    override suspend fun getAudioReference(filePath: String): Result<Uri> {
        return withContext(Dispatchers.Default) {
            audioRemoteDataSource.getAudioReference(filePath)
        }
    }

    override suspend fun getCoughCountCheck(audioEntities: List<AudioEntity>, folder: IAudioRepository.StorageFolder, researchPermissionAllowed: Boolean): Result<Int> {
        return withContext(Dispatchers.Default) {
            // researchPermissionAllowed moves to the first argument here, unlike this method's
            // parameter order.
            audioRemoteDataSource.getCoughCountCheck(researchPermissionAllowed, audioEntities.map { it.toDTO() }, folder.value)
        }
    }

    override suspend fun getCoughCountCheckWithDiagnosis(
        audioEntity: AudioEntity,
        folder: IAudioRepository.StorageFolder,
        researchPermissionAllowed: Boolean
    ): Result<CoughsDiagnosisModel> {
        return withContext(Dispatchers.Default) {
            // The single entity is sent as a one-element list. An Error is passed back unchanged.
            // Success data is cast to CoughsDiagnosis, so any other type throws
            // ClassCastException.
            when (val result = audioRemoteDataSource.getCoughCountCheckWithDisease(researchPermissionAllowed, listOf(audioEntity.toDTO()), folder.value)) {
                is Result.Error -> result
                is Result.Success -> Result.Success((result.data as CoughsDiagnosis).toModel())
            }
        }
    }

    /**
     * Returns the same instance that uploads add to, so callers can observe it and also change it.
     */
    override fun getCoughTrackingData(): MutableLiveData<LinkedList<Pair<Float, AudioEntity>>> = coughTrackingData
}
