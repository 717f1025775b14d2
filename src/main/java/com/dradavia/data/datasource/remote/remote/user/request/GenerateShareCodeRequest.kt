/*
 * Gson request body carrying only the current user's ID.
 */
package com.dradavia.data.datasource.remote.remote.user.request

import com.google.gson.annotations.SerializedName

data class GenerateShareCodeRequest(
    @SerializedName("current_user_id") val userId: String
)
