package com.dradavia.data.datasource.remote.error

import com.google.gson.annotations.SerializedName

/**
 * Represents an error response from the API.
 *
 * @property error Contains details about the error, including its code, message and type.
 */
data class ErrorResponse(
    /**
     * Represents the error object returned by the API.
     */
    @SerializedName("error") val error: Error
) {
    /**
     * Represents the error details within the API response.
     *
     * @property code The error code.
     * @property message A human-readable description of the error.
     * @property type The category of the error.
     */
    data class Error(
        @SerializedName("code") val code: String,
        @SerializedName("message") val message: String,
        @SerializedName("type") val type: String
    )
}
