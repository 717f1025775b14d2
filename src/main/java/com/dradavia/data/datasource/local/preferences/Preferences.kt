/*
 * Keeps app settings and flags in the default SharedPreferences file and exposes each one as a
 * typed property behind IPreferences. Each getter reads its key and falls back to a fixed default
 * when the key is absent, and each setter writes that key in an edit block. The store is created
 * lazily on first use, and at that moment this object registers itself as the store's change
 * listener. From then on, each change the store reports is passed on to every OnChangeListener
 * added through addOnChangeListener.
 */
package com.dradavia.data.datasource.local.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.dradavia.domain.preferences.IPreferences
import javax.inject.Inject

/**
 * The Context is used only inside the lazy initializer below. Keys live in the app's default
 * preferences file, so any other code reading that file sees and changes the same values.
 */
class Preferences @Inject constructor(context: Context) :
    IPreferences, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * lazy is synchronized by default, so the store is looked up and the listener registered
     * exactly once. Nothing is registered until a property or method first touches this field, so
     * listeners added before then get no callbacks for earlier changes.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            // Inside apply, this is the SharedPreferences, so the qualified this is needed to pass
            // the outer object as the listener.
            registerOnSharedPreferenceChangeListener(this@Preferences)
        }
    }

    /**
     * Being a set, adding the same listener twice keeps one entry, and it is notified once per
     * change. Membership follows the listener's equals and hashCode.
     */
    private val listeners: MutableSet<IPreferences.OnChangeListener> by lazy {
        mutableSetOf()
    }

    override var appVersionCode: Int
        set(value) {
            // The androidx edit extension applies asynchronously by default: the in-memory value
            // changes at once, so the getter sees it right away, while the disk write happens
            // later.
            sharedPreferences.edit {
                putInt(SP_KEY_APP_VERSION, value)
            }
        }
        get() {
            // -1 means no version has been stored yet, or the data was cleared by clearData.
            return sharedPreferences.getInt(SP_KEY_APP_VERSION, -1)
        }

    override var isUserLogged: Boolean
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_LOGGED, value)
            }
        }
        get() {
            return sharedPreferences.getBoolean(SP_KEY_LOGGED, false)
        }

    override var isCalibrationComplete: Boolean
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_IS_CALIBRATION_COMPLETE, value)
            }
        }
        get() {
            return sharedPreferences.getBoolean(SP_KEY_IS_CALIBRATION_COMPLETE, false)
        }

    override var isAgreementComplete: Boolean
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_IS_AGREEMENT_COMPLETE, value)
            }
        }
        get() {
            return sharedPreferences.getBoolean(SP_KEY_IS_AGREEMENT_COMPLETE, false)
        }

    override var isRateAppShowed: Boolean
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_RATE_APP_SHOWED, value)
            }
        }
        get() {
            return sharedPreferences.getBoolean(SP_KEY_RATE_APP_SHOWED, false)
        }

    override var isRemindersSetupComplete: Boolean
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_REMINDERS_SETUP_COMPLETE, value)
            }
        }
        get() {
            return sharedPreferences.getBoolean(SP_KEY_REMINDERS_SETUP_COMPLETE, false)
        }

    override var isScheduleRemindersShowed: Boolean
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_IS_SCHEDULE_REMINDERS_SHOWED, value)
            }
        }
        get() {
            return sharedPreferences.getBoolean(SP_KEY_IS_SCHEDULE_REMINDERS_SHOWED, false)
        }

    override var isBedTimeEnabled: Boolean
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_BED_TIME_ENABLED, value)
            }
        }
        get() {
            return sharedPreferences.getBoolean(SP_KEY_BED_TIME_ENABLED, false)
        }

    override var bedTimeHour: Int
        get() {
            // When unset, bedtime reads as 23:00 through this property and the minute property. No
            // range is checked on write, so any Int is stored as given.
            return sharedPreferences.getInt(SP_KEY_BED_TIME_HOUR, 23)
        }
        set(value) {
            sharedPreferences.edit {
                putInt(SP_KEY_BED_TIME_HOUR, value)
            }
        }

    override var bedTimeMinute: Int
        get() {
            return sharedPreferences.getInt(SP_KEY_BED_TIME_MINUTE, 0)
        }
        set(value) {
            sharedPreferences.edit {
                putInt(SP_KEY_BED_TIME_MINUTE, value)
            }
        }

    override var wakeUpHour: Int
        get() {
            // When unset, wake-up reads as 07:00 through this property and wakeUpMinute.
            return sharedPreferences.getInt(SP_KEY_WAKE_UP_HOUR, 7)
        }
        set(value) {
            sharedPreferences.edit {
                putInt(SP_KEY_WAKE_UP_HOUR, value)
            }
        }

    override var wakeUpMinute: Int
        get() {
            return sharedPreferences.getInt(SP_KEY_WAKE_UP_MINUTE, 0)
        }
        set(value) {
            sharedPreferences.edit {
                putInt(SP_KEY_WAKE_UP_MINUTE, value)
            }
        }

    /**
     * This reads the same key as bedTimeHour but lets the caller pick the fallback. For example,
     * with nothing stored, getBedTimeHour(22) returns 22 while bedTimeHour returns 23.
     */
    override fun getBedTimeHour(defaultValue: Int): Int {
        return sharedPreferences.getInt(SP_KEY_BED_TIME_HOUR, defaultValue)
    }

    override fun getBedTimeMinute(defaultValue: Int): Int {
        return sharedPreferences.getInt(SP_KEY_BED_TIME_MINUTE, defaultValue)
    }

    override fun getWakeUpHour(defaultValue: Int): Int {
        return sharedPreferences.getInt(SP_KEY_WAKE_UP_HOUR, defaultValue)
    }

    override fun getWakeUpMinute(defaultValue: Int): Int {
        return sharedPreferences.getInt(SP_KEY_WAKE_UP_MINUTE, defaultValue)
    }

    override var isFirstLaunch: Boolean
        get() {
            // The default is true, so this reads true until something writes false, including
            // again after clearData.
            return sharedPreferences.getBoolean(SP_KEY_FIRST_LAUNCH, true)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_FIRST_LAUNCH, value)
            }
        }

    override var useWiFi: Boolean
        get() {
            return sharedPreferences.getBoolean(SP_KEY_USE_WIFI, false)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_USE_WIFI, value)
            }
        }

    override var restartRecordingService: Boolean
        get() {
            return sharedPreferences.getBoolean(SP_KEY_SHOULD_RESTART_SERVICE, false)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_SHOULD_RESTART_SERVICE, value)
            }
        }

    /**
     * Nothing here increments the value. A caller writing launchCounter += 1 does a separate read
     * and write through this getter and setter.
     */
    override var launchCounter: Int
        get() {
            return sharedPreferences.getInt(SP_KEY_LAUNCH_COUNTER, 0)
        }
        set(value) {
            sharedPreferences.edit {
                putInt(SP_KEY_LAUNCH_COUNTER, value)
            }
        }

    override var isResearchPermissionRequested: Boolean
        get() {
            return sharedPreferences.getBoolean(SP_KEY_RESEARCH_PERMISSION_REQUESTED, false)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_RESEARCH_PERMISSION_REQUESTED, value)
            }
        }

    override var isLocationPermissionRequested: Boolean
        get() {
            return sharedPreferences.getBoolean(SP_KEY_LOCATION_PERMISSION_REQUESTED, false)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_LOCATION_PERMISSION_REQUESTED, value)
            }
        }

    override var isDailyNotificationsEnabled: Boolean
        get() {
            // The daily, weekly and monthly notification flags default to true, so they count as
            // enabled until they are explicitly turned off.
            return sharedPreferences.getBoolean(SP_KEY_DAILY_NOTIFICATION_ENABLED, true)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_DAILY_NOTIFICATION_ENABLED, value)
            }
        }

    override var isWeeklyNotificationsEnabled: Boolean
        get() {
            return sharedPreferences.getBoolean(SP_KEY_WEEKLY_NOTIFICATION_ENABLED, true)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_WEEKLY_NOTIFICATION_ENABLED, value)
            }
        }

    override var isMonthlyNotificationsEnabled: Boolean
        get() {
            return sharedPreferences.getBoolean(SP_KEY_MONTHLY_NOTIFICATION_ENABLED, true)
        }
        set(value) {
            sharedPreferences.edit {
                putBoolean(SP_KEY_MONTHLY_NOTIFICATION_ENABLED, value)
            }
        }

    /**
     * Both keys are written in one edit block, so they are applied together. A listener may
     * receive up to two callbacks, one per key.
     */
    override fun setBedTime(hour: Int, minute: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_BED_TIME_HOUR, hour)
            putInt(SP_KEY_BED_TIME_MINUTE, minute)
        }
    }

    override fun setWakeTime(hour: Int, minute: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_WAKE_UP_HOUR, hour)
            putInt(SP_KEY_WAKE_UP_MINUTE, minute)
        }
    }

    /**
     * This removes every key in the default preferences file, not only the keys named here.
     * Afterwards each getter returns its default, for example appVersionCode -1 and isFirstLaunch
     * true.
     */
    override fun clearData() {
        sharedPreferences.edit {
            clear()
        }
    }

    override fun addOnChangeListener(listener: IPreferences.OnChangeListener) {
        listeners.add(listener)
    }

    override fun removeOnChangeListener(listener: IPreferences.OnChangeListener) {
        listeners.remove(listener)
    }

    /**
     * Called by the store on each reported change, and the key is handed on unchanged. The key is
     * nullable, and the platform reports null when the data has been cleared.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        listeners.forEach { it.onPreferenceChanged(key) }
    }

    override var virtualCohorts: List<String>
        get() {
            // The empty default set and the orEmpty call both produce an empty list when nothing
            // is stored. toList copies the set into a new list, so callers never hold the store's
            // own set.
            val setStringFromPrefs = sharedPreferences.getStringSet(SP_KEY_COHORT_IDS, setOf())
            return setStringFromPrefs?.toList().orEmpty()
        }
        set(value) {
            // Converting to a set drops duplicates and does not keep the list order.
            sharedPreferences.edit { putStringSet(SP_KEY_COHORT_IDS, value.toSet()) }
        }

    /**
     * Experimental features count as enabled unless this is explicitly set to false.
     */
    override var isExperimentalEnabled: Boolean
        get() = sharedPreferences.getBoolean(SP_KEY_EXPERIMENTAL_ENABLED, true)
        set(value) = sharedPreferences.edit { putBoolean(SP_KEY_EXPERIMENTAL_ENABLED, value) }

    /**
     * These strings are the names stored on disk. Changing one makes values saved under the old
     * name unreachable, and the getter then returns its default.
     */
    companion object {
        private const val SP_KEY_APP_VERSION = "app_version"
        private const val SP_KEY_LOGGED = "Logged"
        private const val SP_KEY_IS_CALIBRATION_COMPLETE = "key_sp_is_calibration_complete"
        private const val SP_KEY_IS_AGREEMENT_COMPLETE = "key_sp_is_agreement_complete"
        private const val SP_KEY_FIRST_LAUNCH = "key_sp_first_launch"
        private const val SP_KEY_USE_WIFI = "key_sp_use_wifi"
        private const val SP_KEY_RATE_APP_SHOWED = "key_sp_is_rate_app_showed"
        private const val SP_KEY_REMINDERS_SETUP_COMPLETE = "key_sp_reminders_setup_complete"
        private const val SP_KEY_IS_SCHEDULE_REMINDERS_SHOWED = "key_sp_is_schedule_reminders_showed"
        private const val SP_KEY_BED_TIME_ENABLED = "key_sp_bed_time_enabled"
        private const val SP_KEY_BED_TIME_HOUR = "key_sp_bed_time_hour"
        private const val SP_KEY_BED_TIME_MINUTE = "key_sp_bed_time_minute"
        private const val SP_KEY_WAKE_UP_HOUR = "key_sp_wake_up_hour"
        private const val SP_KEY_WAKE_UP_MINUTE = "key_sp_wake_up_minute"
        private const val SP_KEY_SHOULD_RESTART_SERVICE = "sp_key_should_restart_service"
        private const val SP_KEY_COHORT_IDS = "SP_KEY_COHORT_IDS"
        private const val SP_KEY_LAUNCH_COUNTER = "key_sp_launch_counter"
        private const val SP_KEY_RESEARCH_PERMISSION_REQUESTED = "key_sp_research_permission_requested"
        private const val SP_KEY_LOCATION_PERMISSION_REQUESTED = "key_sp_location_permission_requested"
        private const val SP_KEY_DAILY_NOTIFICATION_ENABLED = "key_sp_daily_notifications_enabled"
        private const val SP_KEY_WEEKLY_NOTIFICATION_ENABLED = "key_sp_weekly_notifications_enabled"
        private const val SP_KEY_MONTHLY_NOTIFICATION_ENABLED = "key_sp_monthly_notifications_enabled"
        /**
         * This key alone is public, so code outside the class can refer to it, for example to
         * compare against the key passed to onPreferenceChanged.
         */
        const val SP_KEY_EXPERIMENTAL_ENABLED = "key_sp_experimental_enabled"
    }
}
