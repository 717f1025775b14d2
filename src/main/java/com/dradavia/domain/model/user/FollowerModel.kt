package com.dradavia.domain.model.user

data class FollowerModel (
    val id: String,
    val displayName: String?,
    val email: String?,
    val label: String,
    val type: Type
) {

    /**
     * Gets the user displayName if it exists [displayName], otherwise
     * gets the user email [email] if it exists, otherwise
     * gets the user label [label].
     */
    val displayValue
        get() = displayName ?: email ?: label

    /**
     * Each type carries a lowercase string value, separate from its name: DOCTOR holds "doctor".
     */
    enum class Type(val value: String) {
        DOCTOR("doctor"), FRIEND("friend")
    }
}
