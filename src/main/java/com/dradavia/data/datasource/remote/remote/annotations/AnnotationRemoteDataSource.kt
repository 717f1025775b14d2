/*
 * Writes one boolean self-annotation for one sound into Firestore at
 * user_sounds/{userId}/sounds/{soundId}. annotateSound turns the sealed Annotation subtype into a
 * field name through toField and nests that field inside the self_annotation map. It then merges
 * the map into the document, so other data on that document is kept. The write is awaited before
 * Success is returned.
 */
package com.dradavia.data.datasource.remote.remote.annotations

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.core.BaseRemoteDataSource
import com.dradavia.util.extension.executeSafeWithResultAsync
import kotlinx.coroutines.tasks.await
import javax.inject.Inject

class AnnotationRemoteDataSource @Inject constructor() : BaseRemoteDataSource(),
    IAnnotationsRemoteDataSource {

    /**
     * The collection reference is resolved once per instance, and every write starts from this
     * user_sounds root.
     */
    private val fireStore = FirebaseFirestore.getInstance().collection(ROOT_USER_COLLECTION_PATH)

    override suspend fun annotateSound(
        soundId: String,
        annotation: IAnnotationsRemoteDataSource.Annotation
    ): Result<Unit> {
        return executeSafeWithResultAsync {
            // Cough(true), for example, becomes {"self_annotation": {"is_cough": true}}.
            val data = hashMapOf(
                SELF_ANNOTATIONS_DICT to hashMapOf(
                    annotation.toField() to annotation.value
                )
            )

            fireStore.document(userId)
                .collection(SOUNDS_KEY)
                .document(soundId)
                .set(data, SetOptions.merge())
                .await()

            Result.Success(Unit)
        }
    }

    /**
     * The when is exhaustive because Annotation is sealed, so a new subtype fails to compile until
     * it gets a field name here.
     */
    private fun IAnnotationsRemoteDataSource.Annotation.toField() = when (this) {
        is IAnnotationsRemoteDataSource.Annotation.Cough -> "is_cough"
        is IAnnotationsRemoteDataSource.Annotation.MyCough -> "is_my_cough"
        is IAnnotationsRemoteDataSource.Annotation.Listened -> "listened"
    }

    companion object {
        private const val ROOT_USER_COLLECTION_PATH = "user_sounds"
        private const val SELF_ANNOTATIONS_DICT = "self_annotation"

        private const val SOUNDS_KEY = "sounds"
    }

}
