package com.dradavia.data.datasource.remote.helper

import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import javax.inject.Inject

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * NetworkHelper
 */
class NetworkHelper @Inject constructor(
    private val requestAuthInterceptor: RequestAuthInterceptor
) : INetworkHelper {

    /**
     * Build retrofit with [baseUrl]; the system property [BACKEND_URL_PROPERTY], when set,
     * replaces it
     *
     * @param baseUrl [String]
     * @return [Retrofit]
     */
    override fun build(baseUrl: String): Retrofit {
        val client = OkHttpClient.Builder()
            .addInterceptor(requestAuthInterceptor)
            .build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty(BACKEND_URL_PROPERTY) ?: baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
    }

    companion object {

        /**
         * Backend URL that replaces the one given to [build]
         */
        const val BACKEND_URL_PROPERTY = "dradavia.backend.url"
    }
}
