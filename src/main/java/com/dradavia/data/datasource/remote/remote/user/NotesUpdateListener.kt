/*
 * Converts each Firestore query snapshot into a Result of notes and sends it into a callback
 * flow's producer scope through launchIfActive. Collectors therefore get one Result per snapshot
 * or error. Listener errors, absent snapshots and exceptions raised while mapping are all turned
 * into Result.Error.
 */
package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.note.NoteDTO
import com.dradavia.data.datasource.remote.remote.note.ofDocumentSnapshot
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.launchIfActive
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.sendSafe
import kotlinx.coroutines.channels.ProducerScope

internal class NotesUpdateListener<T>(
    private val callbackFlow: ProducerScope<Result<List<NoteDTO>>>
) : EventListener<QuerySnapshot> {

    override fun onEvent(values: QuerySnapshot?, error: FirebaseFirestoreException?) {
        callbackFlow.launchIfActive {
            val result: Result<List<NoteDTO>> = try {
                // A reported Firestore error takes precedence over the snapshot, and its status
                // code is carried in the exception.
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
                            .mapNotNull { document ->
                                NoteDTO.ofDocumentSnapshot(document)
                            }
                    )
                }
            } catch (e: Exception) {
                // A mapping failure is logged and sent as an error, so one bad snapshot does not
                // stop the listener from handling later ones.
                loge(e)
                Result.Error(e)
            }
            callbackFlow.sendSafe(result)
        }
    }
}
