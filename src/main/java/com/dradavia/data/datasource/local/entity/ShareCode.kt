/*
 * Gson fills code and expireOffset from the JSON keys share_code and ttl.
 */
package com.dradavia.data.datasource.local.entity

import com.google.gson.annotations.SerializedName

data class ShareCode(
    @SerializedName("share_code")
    val code: String,
    @SerializedName("ttl")
    val expireOffset: Long,
)
