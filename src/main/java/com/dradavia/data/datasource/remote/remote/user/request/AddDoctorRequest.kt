/*
 * Gson request body sending a user ID as uid and an email as to_email.
 */
package com.dradavia.data.datasource.remote.remote.user.request

import com.google.gson.annotations.SerializedName

data class AddDoctorRequest(
    @SerializedName("uid") val id: String,
    @SerializedName("to_email") val email: String
)
