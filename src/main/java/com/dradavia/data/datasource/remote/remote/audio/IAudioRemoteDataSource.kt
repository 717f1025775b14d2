/*
 * Declares the suspending remote audio operations: resolving a stored file path to a Uri,
 * uploading a file into a named storage folder for a String result, and submitting cough sound
 * descriptors for either a count or a diagnosis.
 */
package com.dradavia.data.datasource.remote.remote.audio

import android.net.Uri
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughCountDTO
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughsDiagnosis
import java.io.File

interface IAudioRemoteDataSource {
    suspend fun getAudioReference(filePath: String): Result<Uri>

    suspend fun uploadAudioFileToStorage(file: File, storageFolderName: String): Result<String>

    /**
     * Takes the same arguments as getCoughCountCheck but yields a CoughsDiagnosis instead of a
     * bare Int count.
     */
    suspend fun getCoughCountCheckWithDisease(
        researchPermissionGranted: Boolean,
        sounds: List<CoughCountDTO>,
        storageFolderName: String
    ): Result<CoughsDiagnosis>

    suspend fun getCoughCountCheck(
        researchPermissionGranted: Boolean,
        sounds: List<CoughCountDTO>,
        storageFolderName: String
    ): Result<Int>
}
