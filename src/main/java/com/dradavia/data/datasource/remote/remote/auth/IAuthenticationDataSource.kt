/*
 * Contract for fetching virtual cohort IDs, with failure reported through Result rather than
 * thrown.
 */
package com.dradavia.data.datasource.remote.remote.auth

import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.auth.response.GetVirtualCohortsResponse

interface IAuthenticationDataSource {
    suspend fun getVirtualCohorts(): Result<GetVirtualCohortsResponse>
}
