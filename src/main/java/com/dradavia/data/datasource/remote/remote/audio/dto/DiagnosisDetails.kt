/*
 * Gson-mapped detail entry holding the diseases listed under diagnostics.
 */
package com.dradavia.data.datasource.remote.remote.audio.dto

import com.google.gson.annotations.SerializedName

data class DiagnosisDetails(
    @SerializedName("diagnostics") val diseases: List<Disease>,
)
