/*
 * Gson model whose virtual_cohorts JSON array maps to a list of cohort ID strings.
 */
package com.dradavia.data.datasource.remote.remote.auth.response

import com.google.gson.annotations.SerializedName

data class GetVirtualCohortsResponse(
    @SerializedName("virtual_cohorts")
    val virtualCohortIDs: List<String>
)
