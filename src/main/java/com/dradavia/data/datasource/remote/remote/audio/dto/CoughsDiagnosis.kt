/*
 * Gson-mapped cough analysis result holding a cough count and per-detail diagnosis entries.
 */
package com.dradavia.data.datasource.remote.remote.audio.dto

import com.google.gson.annotations.SerializedName

data class CoughsDiagnosis(
    @SerializedName("coughs_count") val coughCount: Int,
    @SerializedName("details") val diagnosisDetails: List<DiagnosisDetails>,
)
