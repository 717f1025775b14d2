// Stand-in for Firebase Firestore's listener types and its exception.
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String, val code: Code) : FirebaseException(message) {

    enum class Code(private val value: Int) {
        /**
         * Only NOT_FOUND here, unlike Firestore, whose enum has many codes.
         */
        NOT_FOUND(5);

        fun value(): Int = value
    }
}
