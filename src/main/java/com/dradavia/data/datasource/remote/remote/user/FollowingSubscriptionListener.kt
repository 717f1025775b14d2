/*
 * Reads the "following" map from a single Firestore document and passes the result to onResult as
 * a list of followed-account entities. A Firestore error, or a null snapshot, is reported as
 * Result.Error before any parsing happens.
 */
package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.FollowingEntity
import com.dradavia.exception.error.Exceptions

internal class FollowingSubscriptionListener<T>(
    private val onResult: (Result<List<FollowingEntity>>) -> Unit,
) : EventListener<DocumentSnapshot> {

    override fun onEvent(documentSnapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) {
        if (error != null || documentSnapshot == null) {
            val e = if (error != null) {
                Exceptions.NetworkRequestException(
                    code = error.code.value(),
                    body = error.message
                )
            } else {
                Exceptions.NoResponseContentException()
            }
            onResult(Result.Error(e))
            return
        }
        val value = mutableListOf<FollowingEntity>()
        (documentSnapshot["following"] as? Map<*, *>)?.let {
            for ((_, v) in it) {
                val doc = v as HashMap<*, *>
                // Each entry must be a HashMap holding string id and label values. email and
                // display_name fall back to null when absent, and display_name is stored as
                // displayName.
                value += FollowingEntity(
                    id = doc["id"] as String,
                    label = doc["label"] as String,
                    email = doc["email"] as? String,
                    displayName = doc["display_name"] as? String,
                )
            }
        }
        onResult(Result.Success(value))
    }
}
