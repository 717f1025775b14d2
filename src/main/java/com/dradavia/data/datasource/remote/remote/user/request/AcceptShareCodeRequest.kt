/*
 * Gson request body sending the current user's ID, a friend's ID and a share code.
 */
package com.dradavia.data.datasource.remote.remote.user.request

import com.google.gson.annotations.SerializedName

data class AcceptShareCodeRequest(
    @SerializedName("current_user_id") val id: String,
    @SerializedName("friend_user_id") val friendId: String,
    @SerializedName("share_code") val code: String
)
