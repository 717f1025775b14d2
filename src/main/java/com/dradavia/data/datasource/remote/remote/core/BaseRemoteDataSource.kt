package com.dradavia.data.datasource.remote.remote.core

import com.google.firebase.auth.FirebaseAuth
import com.dradavia.exception.error.Exceptions

abstract class BaseRemoteDataSource {
    protected val firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    @Throws(Exceptions.NoUserIdException::class)
    protected fun getUserId(): String = firebaseAuth.currentUser?.uid ?: throw Exceptions.NoUserIdException()
}
