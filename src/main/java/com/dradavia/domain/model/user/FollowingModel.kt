package com.dradavia.domain.model.user

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize builds the Parcelable code from constructor properties only; displayValue is computed,
 * not stored.
 */
@Parcelize
data class FollowingModel (
    val id: String,
    val label: String,
    val email: String?,
    val displayName: String?
) : Parcelable {

    /**
     * Gets the user displayName if it exists [displayName], otherwise
     * gets the user email [email] if it exists, otherwise
     * gets the user label [label].
     */
    val displayValue
        get() = displayName ?: email ?: label
}
