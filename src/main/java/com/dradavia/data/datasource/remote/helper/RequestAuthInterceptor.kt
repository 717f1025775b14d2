/*
 * OkHttp interceptor that, when a Firebase user is signed in, waits up to 10 seconds for that
 * user's ID token and adds it as a Bearer Authorization header; without a signed-in user the
 * request proceeds unchanged.
 */
package com.dradavia.data.datasource.remote.helper

import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.logd

import java.util.concurrent.TimeUnit
import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

/**
 * RequestAuthInterceptor
 */
class RequestAuthInterceptor @Inject constructor() : Interceptor {

    /**
     * Intercept
     *
     * @param chain request [Interceptor.Chain]
     * @return [Response]
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        logd(TAG, "intercept: request = ${chain.request().url}")

        val builder = chain.request().newBuilder()
        val auth = FirebaseAuth.getInstance()
        val user = auth.currentUser
        if (user != null) {
            logd(TAG, "intercept: currentUser id = ${user.uid}")
            // If user is not null, add token from current user
            val taskForRetrieveToken = user.getIdToken(false)
            // getIdToken(false) does not force a token refresh; Tasks.await blocks this thread and
            // throws if the task fails or the timeout passes, so the request is never sent.
            val tokenResult = Tasks.await(taskForRetrieveToken, AUTH_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

            logd(TAG, "intercept: tokenResult token received")
            // A null token becomes a TokenFetchException rather than a header with an empty Bearer
            // value.
            val token = tokenResult.token ?: throw Exceptions.TokenFetchException()

            builder.addHeader(
                AUTHORIZATION_HEADER,
                "$AUTHORIZATION_HEADER_TOKEN_TYPE $token"
            )
        }

        // The builder starts from the original request, so only the Authorization header differs.
        return chain.proceed(builder.build())
    }

    companion object {

        /**
         * Main interceptor tag name
         */
        private val TAG = RequestAuthInterceptor::class.java.name

        /**
         * Authentication connect time out
         */
        private const val AUTH_CONNECT_TIMEOUT_MILLIS = 10000L

        /**
         * Authorization header for auth token
         */
        private const val AUTHORIZATION_HEADER = "Authorization"

        /**
         * Authorization Header Token Type
         */
        private const val AUTHORIZATION_HEADER_TOKEN_TYPE = "Bearer"
    }
}
