/*
 * Gson-mapped disease result pairing a numeric score with a status string and a name.
 */
package com.dradavia.data.datasource.remote.remote.audio.dto

import com.google.gson.annotations.SerializedName

data class Disease(
    @SerializedName("disease_score") val score: Double,
    @SerializedName("disease_status") val status: String,
    @SerializedName("disease_name") val name: String,
)
