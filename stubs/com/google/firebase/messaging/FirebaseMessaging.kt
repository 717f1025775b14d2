// Stand-in for Firebase Cloud Messaging (a push service not reachable here): the registration
// token is made locally and kept until deleteToken().
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    private var currentToken: String? = null

    val token: Task<String>
        get() = synchronized(this) {
            Tasks.forResult(currentToken ?: "local-${UUID.randomUUID()}".also { currentToken = it })
        }

    fun deleteToken(): Task<Void> = synchronized(this) {
        currentToken = null
        Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
