/*
 * Sends three kinds of true/false marks about a sound to the remote annotations data source. Each
 * method moves to the Default dispatcher, logs its arguments, wraps the flag in the matching
 * Annotation subtype and calls annotateSound with the sound id.
 */
package com.dradavia.data.repository.annotations

import com.dradavia.data.datasource.remote.remote.annotations.IAnnotationsRemoteDataSource
import com.dradavia.domain.repository.IAnnotationsRepository
import com.dradavia.util.extension.logd
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnnotationsRepository @Inject constructor(
    private val annotationsDataSource: IAnnotationsRemoteDataSource
    ) : IAnnotationsRepository {

    override suspend fun setIsACough(soundId: String, isCough: Boolean) {
        // Runs on Default rather than the caller's dispatcher, so the log and the remote call
        // leave the caller's thread; the call suspends until annotateSound returns.
        withContext(Dispatchers.Default) {
            logd("setIsACough: soundId = $soundId, isCough = $isCough")
            annotationsDataSource.annotateSound(soundId, IAnnotationsRemoteDataSource.Annotation.Cough(isCough))
        }
    }

    /**
     * Same path as setIsACough; only the Annotation subtype differs.
     */
    override suspend fun setIsMyCough(soundId: String, isMyCough: Boolean) {
        withContext(Dispatchers.Default) {
            logd("setIsMyCough: soundId = $soundId, isMyCough = $isMyCough")
            annotationsDataSource.annotateSound(soundId, IAnnotationsRemoteDataSource.Annotation.MyCough(isMyCough))
        }
    }

    override suspend fun setIsListened(soundId: String, isListened: Boolean) {
        withContext(Dispatchers.Default) {
            logd("setIsListened: soundId = $soundId, isListened = $isListened")
            annotationsDataSource.annotateSound(soundId, IAnnotationsRemoteDataSource.Annotation.Listened(isListened))
        }
    }
}
