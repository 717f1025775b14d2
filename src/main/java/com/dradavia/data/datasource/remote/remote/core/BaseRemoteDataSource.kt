/*
 * Gives subclasses one shared FirebaseAuth instance and the signed-in user's uid.
 */
package com.dradavia.data.datasource.remote.remote.core

import com.google.firebase.auth.FirebaseAuth
import com.dradavia.exception.error.Exceptions

abstract class BaseRemoteDataSource {
    protected val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Read again on every access; throws NoUserIdException whenever no user is currently signed
     * in.
     */
    @get:Throws(Exceptions.NoUserIdException::class)
    protected val userId: String get() = firebaseAuth.currentUser?.uid ?: throw Exceptions.NoUserIdException()
}
