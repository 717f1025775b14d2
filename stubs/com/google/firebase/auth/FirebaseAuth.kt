// Stand-in for Firebase Auth (a sign-in service not reachable here): holds the locally signed-in
// user. The stand-in sign-in activity (com.firebase.ui.auth.KickoffActivity) or a test signs a user
// in through signIn; the user's id token is "local-<uid>".
package com.google.firebase.auth

import androidx.annotation.VisibleForTesting

class FirebaseAuth private constructor() {

    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    private val knownUids = HashSet<String>()

    /** Signs the given user in; isNewUser is true the first time this uid signs in in this process. */
    @VisibleForTesting
    fun signIn(uid: String, displayName: String?, email: String?): FirebaseUser = synchronized(this) {
        FirebaseUser(uid, displayName, email, isNewUser = knownUids.add(uid)).also { currentUser = it }
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
