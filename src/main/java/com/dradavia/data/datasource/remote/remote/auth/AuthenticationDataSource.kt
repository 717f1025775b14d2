/*
 * Fetches the list of virtual cohort IDs from a remote HTTP endpoint through the API interface
 * below and wraps the outcome in Result. The request is awaited inside a suspend function, and any
 * Exception is logged and returned as Result.Error instead of reaching the caller.
 */
package com.dradavia.data.datasource.remote.remote.auth

import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.helper.INetworkHelper
import com.dradavia.data.datasource.remote.remote.auth.response.GetVirtualCohortsResponse
import com.dradavia.data.datasource.remote.remote.core.BaseRemoteDataSource
import com.dradavia.util.extension.loge
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

class AuthenticationDataSource @Inject constructor(
    helper: INetworkHelper
) : BaseRemoteDataSource(), IAuthenticationDataSource {
    private val api: API = helper.build("https://api-gateway.example").create(API::class.java)

    override suspend fun getVirtualCohorts(): Result<GetVirtualCohortsResponse> {
        return try {
            // A null body, which Retrofit gives for non-2xx responses, makes !! throw, so it lands
            // in the catch as Result.Error, just like network or parse failures.
            Result.Success(api.getVirtualCohortsAsync().await().body()!!)
        } catch (ex: Exception) {
            loge(ex)
            Result.Error(ex)
        }
    }

    interface API {
        @GET("/virtual_cohorts")
        fun getVirtualCohortsAsync(
            @Query("api_version") apiVersion: Int = 1
        ): Deferred<Response<GetVirtualCohortsResponse>>
    }
}
