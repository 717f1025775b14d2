/*
 * Describes a followed user. The annotations map displayName to the display_name key for both Gson
 * and Firestore, and the other fields keep their own names.
 */
package com.dradavia.data.datasource.local.entity

import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName

data class FollowingEntity(
    @SerializedName("id") val id: String,
    @SerializedName("label") val label: String,
    @SerializedName("email") val email: String?,
    @SerializedName("display_name") @get:PropertyName("display_name") val displayName: String?
)
