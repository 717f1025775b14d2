/*
 * Builds a UserDTO from a Firestore document snapshot, taking userId from the document ID and
 * every other property from the field under its companion key.
 */
package com.dradavia.data.datasource.remote.remote.user.dto

import com.google.firebase.firestore.DocumentSnapshot

/**
 * getString and getBoolean return null for absent fields, so a sparse document gives nulls rather
 * than failing.
 */
fun UserDTO.Companion.ofDocumentSnapshot(snapshot: DocumentSnapshot) =

    UserDTO(
        userId = snapshot.id,
        appVersion = snapshot.getString(UserDTO.USER_APP_VERSION_KEY),
        calibrationComplete = snapshot.getBoolean(UserDTO.USER_CALIBRATION_COMPLETED_KEY),
        researchPermissionGrated = snapshot.getBoolean(UserDTO.USER_RESEARCH_PERMISSION_GRANTED_KEY),
        rateAppShowed = snapshot.getBoolean(UserDTO.USER_RATE_SHOWED_KEY),
        virtualCohortsSynced = snapshot.getBoolean(UserDTO.USER_VIRTUAL_COHORTS_SYNCED),
        language = snapshot.getString(UserDTO.USER_LOCALE_LANG_KEY)
    )
