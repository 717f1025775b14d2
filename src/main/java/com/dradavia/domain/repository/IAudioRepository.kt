/*
 * Contract for audio work: uploading an AudioEntity to a chosen storage folder, checking cough
 * counts for one or many entities, resolving a stored file path to a Uri and observing cough
 * tracking data as LiveData.
 */
package com.dradavia.domain.repository

import android.net.Uri
import androidx.lifecycle.LiveData
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.domain.model.CoughsDiagnosisModel
import java.util.LinkedList
import kotlin.Pair

interface IAudioRepository {

    /**
     * Each constant carries the folder name string that goes with uploads and cough-count checks.
     */
    enum class StorageFolder(val value: String) {
        SAMPLES("samples"),
        ON_BOARDING("onboarding"),
        DIAGNOSTICS("diagnostics")
    }

    suspend fun uploadSampleAudio(audioEntity: AudioEntity, folder: StorageFolder): Result<String>

    suspend fun getCoughCountCheck(
        audioEntities: List<AudioEntity>,
        folder: StorageFolder,
        researchPermissionAllowed: Boolean
    ): Result<Int>

    suspend fun getCoughCountCheckWithDiagnosis(
        audioEntity: AudioEntity,
        folder: StorageFolder,
        researchPermissionAllowed: Boolean
    ): Result<CoughsDiagnosisModel>

    suspend fun getAudioReference(filePath: String): Result<Uri>

    fun getCoughTrackingData(): LiveData<LinkedList<Pair<Float, AudioEntity>>>
}
