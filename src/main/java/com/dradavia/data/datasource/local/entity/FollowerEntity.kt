/*
 * Holds one follower's id and label, plus optional name, email and type.
 */
package com.dradavia.data.datasource.local.entity

data class FollowerEntity(
    val id: String,
    val display_name: String?,
    val email: String?,
    val label: String,
    val type: String?
)
