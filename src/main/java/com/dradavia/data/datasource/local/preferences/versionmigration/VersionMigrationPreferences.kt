/*
 * Stores the two migration flags as booleans in the app's default shared preferences, with each
 * property reading and writing its own key.
 */
package com.dradavia.data.datasource.local.preferences.versionmigration

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit
import androidx.preference.PreferenceManager

import javax.inject.Inject

class VersionMigrationPreferences @Inject constructor(context: Context) : IVersionMigrationPreferences {

    companion object {

        private const val SP_KEY_IS_PUSH_TOKEN_ACTUAL = "sp_key_is_push_token_actual"
        private const val SP_KEY_IS_NOTIFICATION_SETTINGS_SYNC = "sp_key_is_notification_settings_sync"
    }

    /**
     * Fetched lazily, so the preferences are opened on first property access rather than at
     * construction.
     */
    private val sharedPreferences: SharedPreferences
        by lazy { PreferenceManager.getDefaultSharedPreferences(context) }

    /**
     * Reads false until a value has been written, so a fresh install reports the sync as not done.
     */
    override var isNotificationSettingsSync: Boolean
        get() = sharedPreferences.getBoolean(SP_KEY_IS_NOTIFICATION_SETTINGS_SYNC, false)
        set(value) {
            // With default arguments, edit applies the change asynchronously instead of committing
            // it synchronously.
            sharedPreferences.edit {
                putBoolean(SP_KEY_IS_NOTIFICATION_SETTINGS_SYNC, value)
            }
        }

    /**
     * Backed by the push-token key, not a key named after the property.
     */
    override var isFirebaseTokenActual: Boolean
        get() = sharedPreferences.getBoolean(SP_KEY_IS_PUSH_TOKEN_ACTUAL, false)
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_IS_PUSH_TOKEN_ACTUAL, value)
            }
        }
}
