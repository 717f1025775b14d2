package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.firestore.ListenerRegistration

internal class CoughUpdatesListenerRemover(
    private val listener: ListenerRegistration,
) : () -> Unit {

    /**
     * Wraps a Firestore listener registration as a function, and invoking it detaches that
     * listener.
     */
    override fun invoke() {
        listener.remove()
    }
}
