// Stand-in for Firebase Remote Config (not served here): holds the defaults the app sets and the
// values set through setFetchedValues (the "server" side); fetchAndActivate and activate make
// those the active values. Getters read the active value, then the default, then 0/false/"".
package com.google.firebase.remoteconfig

import androidx.annotation.VisibleForTesting
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()
    private val fetched = HashMap<String, String>()
    private val active = HashMap<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> = synchronized(this) {
        this.settings = settings
        Tasks.forResult(null)
    }

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> = synchronized(this) {
        defaults.forEach { (key, value) -> this.defaults[key] = value.toString() }
        Tasks.forResult(null)
    }

    /** Values that the next fetchAndActivate or activate makes active. */
    @VisibleForTesting
    fun setFetchedValues(values: Map<String, Any>) = synchronized(this) {
        values.forEach { (key, value) -> fetched[key] = value.toString() }
    }

    /** Resolves to true when the active values changed. */
    fun fetchAndActivate(): Task<Boolean> = activate()

    /** The stand-in's fetched values are already at hand, so a fetch of any age has nothing to load. */
    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    fun activate(): Task<Boolean> = synchronized(this) {
        val changed = fetched.any { (key, value) -> active[key] != value }
        active.putAll(fetched)
        Tasks.forResult(changed)
    }

    fun getString(key: String): String = value(key) ?: ""

    fun getLong(key: String): Long = value(key)?.toLongOrNull() ?: 0L

    fun getDouble(key: String): Double = value(key)?.toDoubleOrNull() ?: 0.0

    fun getBoolean(key: String): Boolean = value(key)?.lowercase() in setOf("true", "1", "yes", "y", "on")

    private fun value(key: String) = synchronized(this) { active[key] ?: defaults[key] }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
