/*
 * Uploads audio files to Firebase Storage, resolves download URIs for stored paths, and asks a
 * Retrofit backend for a cough count or a full diagnosis. Storage paths follow
 * storageFolderName/userId/fileName. Both cough requests rebuild that same path for each sound, so
 * they point at the objects uploadAudioFileToStorage writes. Every operation runs inside
 * executeSafeWithResultAsync and yields a Result.
 */
package com.dradavia.data.datasource.remote.remote.audio

import android.net.Uri
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.helper.INetworkHelper
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughCountDTO
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughCountRequest
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughCountResponse
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughsDiagnosis
import com.dradavia.data.datasource.remote.remote.core.BaseRemoteDataSource
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.executeSafeWithResultAsync
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.await
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

class AudioRemoteDataSource @Inject constructor(
    helper: INetworkHelper
) : BaseRemoteDataSource(), IAudioRemoteDataSource {

    /**
     * The Retrofit API is built once per instance, and the endpoint paths in API are resolved
     * against this base.
     */
    private val api = helper.build("https://air-gateway.example").create(API::class.java)

    private val fireStorage = FirebaseStorage.getInstance()

    override suspend fun uploadAudioFileToStorage(
        file: File,
        storageFolderName: String
    ): Result<String> {
        return executeSafeWithResultAsync {
            // With folder "audio" and file rec1.m4a, this gives "audio/{userId}/rec1.m4a".
            val audioPath = "$storageFolderName/$userId/${file.name}"

            // The content type is always audio/m4a, whatever the file's extension.
            val audioFormat = StorageMetadata.Builder()
                .setContentType(AUDIO_FORMAT)
                .build()

            val uploadTask = fireStorage.reference
                .child(audioPath)
                .putFile(Uri.fromFile(file), audioFormat)

            // await suspends until the upload task finishes.
            val taskResult = uploadTask.await()
            val path = taskResult?.metadata?.path

            if (taskResult.error != null || path.isNullOrEmpty()) {
                return@executeSafeWithResultAsync Result.Error(taskResult.error!!)
            }

            // The path recorded in the returned metadata is used, not the locally built audioPath.
            return@executeSafeWithResultAsync Result.Success(taskResult.metadata!!.path)
        }
    }

    override suspend fun getAudioReference(filePath: String): Result<Uri> {
        return executeSafeWithResultAsync {
            val storageReference = fireStorage.reference.child(filePath)
            // Error with FileNotFoundException is returned only when await yields null.
            storageReference.downloadUrl.await()?.let {
                Result.Success(it)
            }
                ?: Result.Error(Exceptions.FileNotFoundException())
        }
    }

    /**
     * Returns the backend's cough count, or 0 when the response body is null. Retrofit's body() is
     * null for non-2xx responses.
     */
    override suspend fun getCoughCountCheck(
        researchPermissionGranted: Boolean,
        sounds: List<CoughCountDTO>,
        storageFolderName: String
    ): Result<Int> {
        return executeSafeWithResultAsync {
            //we add the path of the file on the bucket
            val pathSounds = sounds.map { sound -> "$storageFolderName/$userId/${sound.fileName}" }
            //we add the path of the file on the bucket for every sound object
            val pathsAndSounds = sounds.map {
                // copy changes only fileName, so every other DTO field is sent unchanged, and both
                // lists carry the same prefixed paths.
                it.copy(fileName = "$storageFolderName/$userId/${it.fileName}")
            }
            // Only this endpoint also sends the user id, as the uid query parameter.
            val coughCountDeferred = api.getCoughCountAsync(
                userId,
                CoughCountRequest(researchPermissionGranted, pathSounds, pathsAndSounds)
            )
            // await waits for the HTTP response; the body is then read without checking the status
            // code.
            val coughCountResponse = coughCountDeferred.await().body()
            return@executeSafeWithResultAsync Result.Success(coughCountResponse?.coughCount ?: 0)
        }
    }

    /**
     * Builds the paths the same way as getCoughCountCheck but returns the whole CoughsDiagnosis
     * body.
     */
    override suspend fun getCoughCountCheckWithDisease(
        researchPermissionGranted: Boolean,
        sounds: List<CoughCountDTO>,
        storageFolderName: String
    ): Result<CoughsDiagnosis> {
        return executeSafeWithResultAsync {
            //we add the path of the file on the bucket
            val pathSounds = sounds.map { sound -> "$storageFolderName/$userId/${sound.fileName}" }
            //we add the path of the file on the bucket for every sound object
            val pathsAndSounds = sounds.map {
                it.copy(fileName = "$storageFolderName/$userId/${it.fileName}")
            }
            // No uid is sent here, so the user appears only inside the file paths.
            val coughCountDeferred = api.getCoughCountWithDiseaseAsync(
                CoughCountRequest(
                    researchPermissionGranted,
                    pathSounds,
                    pathsAndSounds
                )
            )
            val coughCountResponse = coughCountDeferred.await().body()
            return@executeSafeWithResultAsync Result.Success(coughCountResponse!!)
        }
    }

    /**
     * Both endpoints take the same CoughCountRequest and differ in path, the uid query and the
     * response type.
     */
    interface API {
        @POST("/detect_and_classify")
        fun getCoughCountAsync(
            @Query("uid") userId: String,
            @Body request: CoughCountRequest
        ): Deferred<Response<CoughCountResponse>>

        /**
         * The query flags are fixed in the path string, so every call sends the same options.
         */
        @POST("/detect_and_classify_disease?api_version=1&delete_original_file=False&save_metadata=False&diagnostics=True")
        fun getCoughCountWithDiseaseAsync(
            @Body request: CoughCountRequest
        ): Deferred<Response<CoughsDiagnosis>>
    }

    companion object {
        /**
         * Content type attached to every upload in uploadAudioFileToStorage.
         */
        private const val AUDIO_FORMAT = "audio/m4a"
    }
}
