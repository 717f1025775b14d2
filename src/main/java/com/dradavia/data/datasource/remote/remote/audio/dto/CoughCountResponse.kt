/*
 * Holds the single integer Gson reads from a coughs_count JSON field.
 */
package com.dradavia.data.datasource.remote.remote.audio.dto

import com.google.gson.annotations.SerializedName

data class CoughCountResponse(
    @SerializedName("coughs_count") val coughCount: Int
)
