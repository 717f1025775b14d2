/*
 * Watches one Firestore document and reports its "share_code" string to onResult. A Firestore
 * error, or a missing snapshot, becomes a network or no-content error.
 */
package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.dradavia.data.Result
import com.dradavia.exception.error.Exceptions

internal class ShareCodeSubscriptionListener<T>(
    private val onResult: (Result<String>) -> Unit,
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
        val shareCode = documentSnapshot.getString("share_code")
        // A missing, non-string or empty share_code is treated as expired. Only a non-empty value
        // reaches the success path, for example "ABC123".
        if (shareCode.isNullOrEmpty()) {
            onResult(Result.Error(Exceptions.ShareCodeExpiredException()))
            return
        }
        onResult(Result.Success(shareCode))
    }
}
