// Stand-in for Firebase Auth's user, token result and profile change request.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseUser internal constructor(
    val uid: String,
    displayName: String?,
    val email: String?,
    internal val isNewUser: Boolean
) {

    @Volatile
    var displayName: String? = displayName
        private set

    /**
     * forceRefresh is ignored, and the token is a fixed local string rather than a signed token
     * from Firebase.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("local-$uid"))

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        request.displayName?.let { displayName = it }
        return Tasks.forResult(null)
    }
}

class GetTokenResult internal constructor(val token: String?)

class UserProfileChangeRequest private constructor(val displayName: String?) {

    class Builder {
        private var displayName: String? = null

        fun setDisplayName(displayName: String?) = apply { this.displayName = displayName }

        fun build() = UserProfileChangeRequest(displayName)
    }
}
