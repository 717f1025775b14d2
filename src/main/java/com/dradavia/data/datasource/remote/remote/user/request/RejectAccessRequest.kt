/*
 * Gson request body carrying the current user's ID and a second ID sent as revoke_user_id.
 */
package com.dradavia.data.datasource.remote.remote.user.request

import com.google.gson.annotations.SerializedName

data class RejectAccessRequest(
    @SerializedName("current_user_id") val id: String,
    @SerializedName("revoke_user_id") val revokeId: String
)
