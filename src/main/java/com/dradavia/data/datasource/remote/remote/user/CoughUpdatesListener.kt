/*
 * Turns each Firestore query snapshot into a Result of sound records and sends it into the
 * producer scope of a callback flow, so a collector receives one Result per snapshot or error. The
 * work runs through launchIfActive on that same scope. Listener errors, missing snapshots and
 * mapping exceptions all become Result.Error instead of escaping the listener.
 */
package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.data.datasource.remote.remote.audio.dto.ofDocumentSnapshot
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.launchIfActive
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.sendSafe
import kotlinx.coroutines.channels.ProducerScope

internal class CoughUpdatesListener<T>(
    private val callbackFlow: ProducerScope<Result<List<SoundDTO>>>
) : EventListener<QuerySnapshot> {

    override fun onEvent(values: QuerySnapshot?, error: FirebaseFirestoreException?) {
        callbackFlow.launchIfActive {
            val result: Result<List<SoundDTO>> = try {
                // Checks the error before the snapshot, so a Firestore error is reported with its
                // status code even if a snapshot also arrived.
                if (error != null || values == null) {
                    val e = if (error != null) {
                        Exceptions.NetworkRequestException(
                            code = error.code.value(),
                            body = error.message
                        )
                    } else {
                        Exceptions.NoResponseContentException()
                    }
                    Result.Error(e)
                } else {
                    Result.Success(
                        values.documents
                            .map { document ->
                                SoundDTO.ofDocumentSnapshot(document)
                            }.filter { dto ->
                                // Only entries not explicitly marked as "not a cough" / "not my cough"
                                dto.annotation?.isCough ?: true && dto.annotation?.isMyCough ?: true
                            }
                    )
                }
            } catch (e: Exception) {
                // Exceptions thrown while mapping documents are logged and passed on as an error.
                loge(e)
                Result.Error(e)
            }
            // Success and error results take the same path out.
            callbackFlow.sendSafe(result)
        }
    }
}
