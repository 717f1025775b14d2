package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.firestore.ListenerRegistration

internal class NotesUpdateListenerRemover(
    private val listener: ListenerRegistration,
) : () -> Unit {

    /**
     * Wraps a Firestore listener registration as a function, and calling it detaches the listener.
     */
    override fun invoke() {
        listener.remove()
    }
}
