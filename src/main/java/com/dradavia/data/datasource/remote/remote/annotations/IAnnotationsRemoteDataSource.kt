/*
 * Declares the contract for storing one boolean annotation per sound. Each sealed Annotation
 * subtype carries the value to write.
 */
package com.dradavia.data.datasource.remote.remote.annotations

import com.dradavia.data.Result

interface IAnnotationsRemoteDataSource {

    suspend fun annotateSound(soundId: String, annotation: Annotation): Result<Unit>

    sealed class Annotation(val value: Boolean) {
        class Cough(value: Boolean): Annotation(value)
        class MyCough(value: Boolean): Annotation(value)
        class Listened(value: Boolean): Annotation(value)
    }
}
