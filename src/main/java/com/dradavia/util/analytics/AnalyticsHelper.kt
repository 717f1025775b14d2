/*
 * Injectable entry point for analytics. Constructing it gives the Firebase provider its context;
 * after that, events and user or device ids flow through it to the two provider objects. Typed
 * AnalyticEvent values are sent as they are. Values of the nested legacy enum are first wrapped as
 * a LegacyEvent holding the enum's event name and any bundle attributes. It must be constructed
 * before any Firebase provider call, because that provider throws when used without a context.
 */
package com.dradavia.util.analytics

import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import kotlin.ReplaceWith

class AnalyticsHelper @Inject constructor(context: Context): IAnalyticsHelper {

    companion object {
        const val TAP_EVENT_KEY = "tap_on"
    }

    /**
     * Runs at construction so the Firebase provider has a context before any logging or user-id
     * call reaches it. Without it, the first Firebase use throws IllegalStateException.
     */
    init {
        initProviders(context)
    }

    /**
     * Legacy path: the enum becomes LegacyEvent(eventName, attrs as a map). For example, SIGN_UP
     * with null attrs becomes LegacyEvent("sign_up", null). This path does not apply the richer
     * mapping in toNewEvent.
     */
    override fun logEvent(event: AnalyticsHelper.Event, attrs: Bundle?) {
        event.toAnalyticEvent(attrs).send()
    }

    override fun logEvent(event: AnalyticEvent) {
        event.send()
    }

    /**
     * Sends the user id to both providers, Amplitude first. Each lazy client is created here if it
     * has not been used yet.
     */
    override fun setUserId(userId: String) {
        AnalyticsProvider.AmplitudeProvider.setUserId(userId)
        AnalyticsProvider.FirebaseProvider.setUserId(userId)
    }

    /**
     * Only Amplitude receives the device id, since the Firebase provider's setDeviceId does
     * nothing.
     */
    override fun setDeviceId(deviceId: String) {
        AnalyticsProvider.AmplitudeProvider.setDeviceId(deviceId)
    }

    private fun initProviders(context: Context) {
        AnalyticsProvider.FirebaseProvider.init(context)
    }

    @Deprecated(
        "This enum should not be used anymore as it's highly depends on Firebase Analytics" +
            "Please use  [AnalyticEvent] ",
        replaceWith = ReplaceWith("AnalyticEvent", imports = ["com.dradavia.util.analytics.AnalyticEvent"])
    )
    /**
     * Each constant carries the literal event name that is sent for it. toNewEvent maps some
     * constants to dedicated AnalyticEvent types.
     */
    enum class Event(val eventName: String) {
        WELCOME_COMPLETE("welcome_complete"),
        DISCLAIMER_COMPLETE("disclaimer_completed"),
        DISCLAIMER_ABORTED("disclaimer_aborted"),
        AGREEMENT_COMPLETE("agreement_completed"),
        AGREEMENT_ABORTED("agreement_aborted"),
        RESEARCH_PERMISSION_GRANTED("research_permission_granted"),
        RESEARCH_PERMISSION_DENIED("research_permission_denied"),
        SIGN_UP("sign_up"),
        SIGN_IN("login"),
        MIC_PERMISSION_GRANTED("permission_mic_granted"),
        MIC_PERMISSION_DENIED("permission_mic_denied"),
        LOCATION_PERMISSION_GRANTED("permission_location_granted"),
        LOCATION_PERMISSION_DENIED("permission_location_denied"),
        LOCATION_BACKGROUND_PERMISSION_GRANTED("permission_loc_bgrnd_granted"),
        LOCATION_BACKGROUND_PERMISSION_DENIED("permission_loc_bgrnd_denied"),
        CAMERA_PERMISSION_GRANTED("permission_camera_granted"),
        CAMERA_PERMISSION_DENIED("permission_camera_denied"),
        CALIBRATION_COUGH_DETECTED("calibration_cough_detected"),
        CALIBRATION_COUGH_ERROR("calibration_cough_error"),
        CALIBRATION_COMPLETE("calibration_complete"),
        CALIBRATION_STARTED_FROM_HOME("start_calibration_home_screen"),
        CALIBRATION_SKIPPED("calibration_skip"),
        BEDTIME_SETUP_COMPLETE("bedtime_setup_complete"),
        BEDTIME_TIME_CHANGED("bedtime_time_changed"),
        BEDTIME_START("bedtime_start"),
        BEDTIME_STOP("bedtime_stop"),
        MANUAL_RECORDING_START("manual_recording_start"),
        MANUAL_RECORDING_STOP("manual_recording_stop"),
        SETTINGS_OPEN("settings_open"),
        TAP("tap_event"),
        PRIVACY_POLICY("privacy_policy"),
        RESEARCH_POLICY("research_policy"),
        TOS("terms_of_service"),
        HOW_IT_WORKS("how_it_works"),
        LOGOUT("logout"),
        START_COUGH_TRACKING("start_cough_tracking"),
        STOP_COUGH_TRACKING("stop_cough_tracking"),
        START_247_COUGH_TRACKING("start_247_cough_tracking"),
        STOP_247_COUGH_TRACKING("stop_247_cough_tracking"),
        PAUSE_COUGH_TRACKING_FOR_15_MIN("pause_cough_tracking_for_15_min"),
        PAUSE_COUGH_TRACKING_FOR_1_HOUR("pause_cough_tracking_for_1_hour"),
        PAUSE_COUGH_TRACKING_FOR_3_HOURS("pause_cough_tracking_for_3_hours"),
        DAILY_STATISTIC_CLICKED("daily_statistic_clicked"),
        WEEKLY_STATISTIC_CLICKED("weekly_statistic_clicked"),
        MONTHLY_STATISTIC_CLICKED("montly_statistic_clicked");

        companion object {
            const val EVENT_PREFIX = ""
        }
    }
}
