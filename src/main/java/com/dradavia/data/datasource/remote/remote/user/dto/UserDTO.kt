/*
 * Carries a user's profile flags and settings as read from a Firestore document; the companion
 * constants are the field keys the snapshot mapper looks up for each property.
 */
package com.dradavia.data.datasource.remote.remote.user.dto

/**
 * Every property but userId is nullable, and a field missing from the document maps to null.
 */
data class UserDTO(
    val userId: String,
    val appVersion: String?,
    val calibrationComplete: Boolean?,
    val researchPermissionGrated: Boolean?,
    val rateAppShowed: Boolean?,
    val virtualCohortsSynced: Boolean?,
    val language: String?
) {

    companion object {

        const val USER_APP_VERSION_KEY = "app_version"

        const val USER_CALIBRATION_COMPLETED_KEY = "calibration_completed"

        const val USER_RESEARCH_PERMISSION_GRANTED_KEY = "research_permission_granted"

        const val USER_RATE_SHOWED_KEY = "rate_showed"

        /**
         * The dotted key makes Firestore read a nested field inside a remote_triggers map.
         */
        const val USER_VIRTUAL_COHORTS_SYNCED = "remote_triggers.virtual_cohorts_synced"

        const val USER_LOCALE_LANG_KEY = "locale_language"
    }
}
