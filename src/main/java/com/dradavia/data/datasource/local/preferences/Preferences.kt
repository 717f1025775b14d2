package com.dradavia.data.datasource.local.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.dradavia.domain.preferences.IPreferences
import javax.inject.Inject

class Preferences @Inject constructor(context: Context) :
    IPreferences, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Created on first access, so the change listener is registered only once some getter or
     * setter has run. Listeners added earlier get no callbacks for changes made before that first
     * access.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context).apply {
            registerOnSharedPreferenceChangeListener(this@Preferences)
        }
    }

    /**
     * This is a set, so adding the same listener twice still produces only one callback per
     * change.
     */
    private val listeners: MutableSet<IPreferences.OnChangeListener> by lazy {
        mutableSetOf()
    }

    override fun setAppVersionCode(value: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_APP_VERSION, value)
        }
    }

    override fun getAppVersionCode(): Int {
        // -1 means no version code has been stored yet, for example on first install or after
        // clearData.
        return sharedPreferences.getInt(SP_KEY_APP_VERSION, -1)
    }

    override fun setUserLogged(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_LOGGED, value)
        }
    }

    override fun isUserLogged(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_LOGGED, false)
    }

    override fun setCalibrationComplete(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_IS_CALIBRATION_COMPLETE, value)
        }
    }

    override fun isCalibrationComplete(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_IS_CALIBRATION_COMPLETE, false)
    }

    override fun setAgreementComplete(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_IS_AGREEMENT_COMPLETE, value)
        }
    }

    override fun isAgreementComplete(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_IS_AGREEMENT_COMPLETE, false)
    }

    override fun setRateAppShowed(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_RATE_APP_SHOWED, value)
        }
    }

    override fun isRateAppShowed(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_RATE_APP_SHOWED, false)
    }

    override fun setRemindersSetupComplete(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_REMINDERS_SETUP_COMPLETE, value)
        }
    }

    override fun isRemindersSetupComplete(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_REMINDERS_SETUP_COMPLETE, false)
    }

    override fun setScheduleRemindersShowed(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_IS_SCHEDULE_REMINDERS_SHOWED, value)
        }
    }

    override fun isScheduleRemindersShowed(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_IS_SCHEDULE_REMINDERS_SHOWED, false)
    }

    override fun setBedTimeEnabled(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_BED_TIME_ENABLED, value)
        }
    }

    override fun isBedTimeEnabled(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_BED_TIME_ENABLED, false)
    }

    override fun getBedTimeHour(): Int {
        return sharedPreferences.getInt(SP_KEY_BED_TIME_HOUR, 23)
    }

    override fun setBedTimeHour(value: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_BED_TIME_HOUR, value)
        }
    }

    override fun getBedTimeMinute(): Int {
        return sharedPreferences.getInt(SP_KEY_BED_TIME_MINUTE, 0)
    }

    override fun setBedTimeMinute(value: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_BED_TIME_MINUTE, value)
        }
    }

    override fun getWakeUpHour(): Int {
        return sharedPreferences.getInt(SP_KEY_WAKE_UP_HOUR, 7)
    }

    override fun setWakeUpHour(value: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_WAKE_UP_HOUR, value)
        }
    }

    override fun getWakeUpMinute(): Int {
        return sharedPreferences.getInt(SP_KEY_WAKE_UP_MINUTE, 0)
    }

    override fun setWakeUpMinute(value: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_WAKE_UP_MINUTE, value)
        }
    }

    /**
     * These overloads let the caller choose the fallback used when no value is stored, instead of
     * the fixed defaults 23:00 for bed time and 07:00 for wake-up.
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

    override fun isFirstLaunch(): Boolean {
        // Reads true until setFirstLaunch(false) is stored.
        return sharedPreferences.getBoolean(SP_KEY_FIRST_LAUNCH, true)
    }

    override fun setFirstLaunch(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_FIRST_LAUNCH, value)
        }
    }

    override fun getUseWiFi(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_USE_WIFI, false)
    }

    override fun setUseWiFi(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_USE_WIFI, value)
        }
    }

    override fun getRestartRecordingService(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_SHOULD_RESTART_SERVICE, false)
    }

    override fun setRestartRecordingService(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_SHOULD_RESTART_SERVICE, value)
        }
    }

    override fun getLaunchCounter(): Int {
        return sharedPreferences.getInt(SP_KEY_LAUNCH_COUNTER, 0)
    }

    override fun setLaunchCounter(value: Int) {
        sharedPreferences.edit {
            putInt(SP_KEY_LAUNCH_COUNTER, value)
        }
    }

    override fun isResearchPermissionRequested(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_RESEARCH_PERMISSION_REQUESTED, false)
    }

    override fun setResearchPermissionRequested(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_RESEARCH_PERMISSION_REQUESTED, value)
        }
    }

    override fun isLocationPermissionRequested(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_LOCATION_PERMISSION_REQUESTED, false)
    }

    override fun setLocationPermissionRequested(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_LOCATION_PERMISSION_REQUESTED, value)
        }
    }

    /**
     * Daily, weekly and monthly notifications default to enabled when nothing is stored.
     */
    override fun isDailyNotificationsEnabled(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_DAILY_NOTIFICATION_ENABLED, true)
    }

    override fun setDailyNotificationsEnabled(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_DAILY_NOTIFICATION_ENABLED, value)
        }
    }

    override fun isWeeklyNotificationsEnabled(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_WEEKLY_NOTIFICATION_ENABLED, true)
    }

    override fun setWeeklyNotificationsEnabled(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_WEEKLY_NOTIFICATION_ENABLED, value)
        }
    }

    override fun isMonthlyNotificationsEnabled(): Boolean {
        return sharedPreferences.getBoolean(SP_KEY_MONTHLY_NOTIFICATION_ENABLED, true)
    }

    override fun setMonthlyNotificationsEnabled(value: Boolean) {
        sharedPreferences.edit {
            putBoolean(SP_KEY_MONTHLY_NOTIFICATION_ENABLED, value)
        }
    }

    /**
     * Both values are written in one edit, so they are stored together. Listeners are still called
     * once for each key.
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
     * This removes every key, so every getter falls back to its default. isFirstLaunch and the
     * notification flags read true again, and getAppVersionCode returns -1.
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
     * The key can be null. On newer Android versions, clearData triggers a single callback with a
     * null key instead of one per removed key.
     */
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        listeners.forEach { it.onPreferenceChanged(key) }
    }

    override fun getVirtualCohorts(): List<String>? {
        // The empty default makes a missing key come back as an empty list. toList copies the
        // stored set, so callers never touch the instance SharedPreferences returned.
        val setStringFromPrefs = sharedPreferences.getStringSet(SP_KEY_COHORT_IDS, setOf())
        return setStringFromPrefs?.toList()
    }

    override fun setVirtualCohorts(value: List<String>?) {
        // A null list removes the key, so getVirtualCohorts then returns an empty list. Converting
        // to a set drops duplicates and does not keep the list order.
        sharedPreferences.edit { putStringSet(SP_KEY_COHORT_IDS, value?.toSet()) }
    }

    /**
     * Defaults to enabled when no value is stored.
     */
    override var isExperimentalEnabled: Boolean
        get() = sharedPreferences.getBoolean(SP_KEY_EXPERIMENTAL_ENABLED, true)
        set(value) = sharedPreferences.edit { putBoolean(SP_KEY_EXPERIMENTAL_ENABLED, value) }

    companion object {
        /**
         * These strings name values already saved on the device. Renaming a key makes its stored
         * value unreadable, and the getter then returns its default.
         */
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
         * This is the only key visible outside the class. It can be matched against the key passed
         * to change listeners.
         */
        const val SP_KEY_EXPERIMENTAL_ENABLED = "key_sp_experimental_enabled"
    }
}
