/*
 * Declares the app's stored settings: feature and setup flags, counters, a cohort list, bed and
 * wake times, and listeners that are told the key of a changed setting. Each time is set either
 * through a combined setter or through separate hour and minute properties, and read through
 * getters that take a default argument. TimeHandler lets callers edit bed time or wake time
 * through one type, with each subclass routing to the matching properties and getters.
 */
package com.dradavia.domain.preferences

interface IPreferences {

    var isFirstLaunch: Boolean
    var launchCounter: Int
    var appVersionCode: Int
    var isRateAppShowed: Boolean
    var isScheduleRemindersShowed: Boolean
    var isDailyNotificationsEnabled: Boolean
    var isWeeklyNotificationsEnabled: Boolean
    var isMonthlyNotificationsEnabled: Boolean
    var isBedTimeEnabled: Boolean
    var isAgreementComplete: Boolean
    var isUserLogged: Boolean
    var isLocationPermissionRequested: Boolean
    var isResearchPermissionRequested: Boolean
    var isCalibrationComplete: Boolean
    var isRemindersSetupComplete: Boolean
    var restartRecordingService: Boolean
    var virtualCohorts: List<String>

    var useWiFi: Boolean
    var isExperimentalEnabled: Boolean

    fun setBedTime(hour: Int, minute: Int)
    var bedTimeHour: Int
    var bedTimeMinute: Int
    /**
     * Called with no argument, the value passed is BED_TIME_HOUR_DEFAULT, 23; the minute getter's
     * default argument is 0.
     */
    fun getBedTimeHour(value: Int = BED_TIME_HOUR_DEFAULT): Int
    fun getBedTimeMinute(value: Int = 0): Int

    fun setWakeTime(hour: Int, minute: Int)
    var wakeUpHour: Int
    var wakeUpMinute: Int
    fun getWakeUpHour(value: Int = WAKE_UP_HOUR_DEFAULT): Int
    fun getWakeUpMinute(value: Int = 0): Int

    fun clearData()

    fun addOnChangeListener(listener: OnChangeListener)
    fun removeOnChangeListener(listener: OnChangeListener)

    interface OnChangeListener {

        // The key is nullable, so each listener has to handle a null key.
        fun onPreferenceChanged(key: String?)
    }



    /**
     * hour and minute have no backing field and read sp on each access, so they reflect changes
     * made later.
     */
    sealed class TimeHandler(protected val sp: IPreferences) {

        abstract val hour: Int
        abstract val minute: Int

        abstract fun setDateTime(hour: Int, minute: Int)

        class BedTimeHandler(sp: IPreferences) : TimeHandler(sp) {

            override fun setDateTime(hour: Int, minute: Int) {
                sp.bedTimeHour = hour
                sp.bedTimeMinute = minute
            }

            // Both getters are called without arguments, so the defaults 23 and 0 are passed.
            override val hour get() = sp.getBedTimeHour()
            override val minute get() = sp.getBedTimeMinute()
        }


        class WakeTimeHandler(sp: IPreferences) : TimeHandler(sp) {

            override fun setDateTime(hour: Int, minute: Int) {
                sp.wakeUpHour = hour
                sp.wakeUpMinute = minute
            }

            /**
             * Both getters are called without arguments, so the defaults 7 and 0 are passed.
             */
            override val hour get() = sp.getWakeUpHour()
            override val minute get() = sp.getWakeUpMinute()
        }
    }


    companion object {

        // Defaults
        const val BED_TIME_DEFAULT = false
        const val BED_TIME_HOUR_DEFAULT = 23
        const val EXPERIMENTAL_DEFAULT = true
        const val USE_WIFI_DEFAULT = false
        const val WAKE_UP_HOUR_DEFAULT = 7
    }
}
