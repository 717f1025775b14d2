/*
 * Two persisted flags recording which version-migration steps have completed.
 */
package com.dradavia.data.datasource.local.preferences.versionmigration

interface IVersionMigrationPreferences {

    var isNotificationSettingsSync: Boolean

    var isFirebaseTokenActual: Boolean
}
