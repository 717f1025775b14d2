/*
 * Defines the closed set of analytics events the app can report, each carrying a name, the
 * providers it goes to and an optional parameter map. Calling send() hands the event itself to
 * each of its providers in list order through logEvent. Most events are parameterless singletons
 * that target the shared allProviders list. LegacyEvent defaults to FirebaseProvider alone.
 * PermissionEvent, TapEvent and the Notes events build their parameter maps at construction from
 * small nested descriptor types, so callers pick typed values instead of writing keys.
 */
package com.dradavia.util.analytics

/**
 * Being sealed, every event type is declared in this file, so code that switches over
 * AnalyticEvent sees the full set. paramsMap stays null for every event that does not pass one, so
 * providers must handle a missing map as well as an empty one.
 */
sealed class AnalyticEvent(
    val eventName: String,
    private val providers: List<AnalyticsProvider>,
    val paramsMap: Map<String, Any?>? = null
) {
    companion object {
        /**
         * Shared by nearly every subtype below, so adding a provider here routes all of those
         * events to it at once. LegacyEvent is the exception: it picks its own list.
         */
        private val allProviders = listOf(
            AnalyticsProvider.FirebaseProvider,
            AnalyticsProvider.AmplitudeProvider
        )
    }

    /**
     * Internal visibility keeps sending within this module. An event with an empty provider list
     * sends nothing.
     */
    internal fun send() {
        for (provider in providers) {
            // Passing the whole event lets each provider read eventName and paramsMap itself. An
            // exception thrown by one provider ends the loop, and providers later in the list
            // never receive the event.
            provider.logEvent(this)
        }
    }

    //Only to be used with legacy events
    class LegacyEvent(eventName: String, paramsMap: Map<String, Any?>? = null, providers: List<AnalyticsProvider> = listOf(
        AnalyticsProvider.FirebaseProvider)): AnalyticEvent(eventName, providers, paramsMap)

    //APP GENERAL EVENTS
    object AppClosed: AnalyticEvent("App Closed", allProviders)
    /**
     * These names, like the rest of this group, are sent exactly as written, spaces and capitals
     * included.
     */
    object AppGoesToForeground: AnalyticEvent("App Goes To Foreground", allProviders)
    object AppGoesToBackground: AnalyticEvent("App Goes To Background", allProviders)
    //AGREEMENT MODULE EVENTS
    object AgreementOpen: AnalyticEvent("Agreement Open", allProviders)
    object AgreementHIWChecked: AnalyticEvent("Agreement -  HIW Checked", allProviders)
    object AgreementToUnPPChecked: AnalyticEvent("Agreement - ToU & PP Checked", allProviders)
    object AgreementResearchPermissionChecked: AnalyticEvent("Agreement - Research Permission Checked", allProviders)
    //CALIBRATION MODULE EVENTS
    object CalibrationOpen: AnalyticEvent("Calibration Open", allProviders)
    object CalibrationCoughSuccess: AnalyticEvent("Calibration - Cough Success", allProviders)
    object CalibrationCoughFailure: AnalyticEvent("Calibration - Cough Failure", allProviders)
    //REMINDER MODULE EVENTS
    object ScheduleReminderOpen: AnalyticEvent("Schedule Reminder Open", allProviders)
    object ScheduleReminderLater: AnalyticEvent("Schedule Reminder - Later", allProviders)
    //MAIN MODULE EVENTS
    object MainPageOpen: AnalyticEvent("Main Page Open", allProviders)
    object ChartModeOpen: AnalyticEvent("Chart Mode Open", allProviders)
    object AnnotationModeOpen: AnalyticEvent("Annotation Mode Open", allProviders)
    object PlaybackOpen: AnalyticEvent("Playback Open", allProviders)
    object PlaybackSoundPlayed: AnalyticEvent("Playback - Sound Played", allProviders)
    object PlaybackSoundPlayedMoreThanOnce: AnalyticEvent("Playback - Sound Played More Than Once", allProviders)
    object SharingOpenWithWhomWouShared: AnalyticEvent("Sharing Open", allProviders)
    object ViewingOpenWhoSharedWithYou: AnalyticEvent("Viewing Open", allProviders)
    object QRCodeOpen: AnalyticEvent("QR Code Open", allProviders)
    object ShareWithDoctorOpen: AnalyticEvent("Share With Doctor Open", allProviders)
    object FriendChartOpen: AnalyticEvent("Friend Chart Open", allProviders)
    object ProfileOpen: AnalyticEvent("Profile Open", allProviders)
    object RecordingSettingsOpen : AnalyticEvent("Recording Settings Open", allProviders)
    object RecordingScreenOpen : AnalyticEvent("Recording Screen Open", allProviders)
    object PauseScreenOpen : AnalyticEvent("Pause Screen Open", allProviders)
    object ResearchPermissionOpen : AnalyticEvent("Research Permission Open", allProviders)
    //RECORDING MODULE EVENTS
    object RecordingEnabled: AnalyticEvent("recording_enabled", allProviders)
    object RecordingDisabled: AnalyticEvent("recording_disabled", allProviders)
    object RecordingResumed: AnalyticEvent("recording_resumed", allProviders)
    object InterruptionStarted: AnalyticEvent("interruption_started", allProviders)
    object InterruptionEnded: AnalyticEvent("interruption_ended", allProviders)
    //NOTIFICATIONS EVENTS
    object BedtimeNotificationScheduled: AnalyticEvent("bedtime_notification_scheduled", allProviders)
    object BedtimeNotificationUnscheduled: AnalyticEvent("bedtime_notification_unscheduled", allProviders)
    object UserTappedOnBedtimeNotification: AnalyticEvent("user_tapped_on_bedtime_notification", allProviders)
    //PAUSE RECORDING EVENTS
    object PauseFor15min: AnalyticEvent("pause_for_15_mins", allProviders)
    object PauseFor1hour: AnalyticEvent("pause_for_1_hour", allProviders)
    object PauseFor3hours: AnalyticEvent("pause_for_3_hours", allProviders)
    object RecordingResumedAfterPause: AnalyticEvent("recording_resumed_after_pause", allProviders)
    //SOUNDS VERIFICATION EVENTS
    object SoundIsPlayed: AnalyticEvent("sound_is_played", allProviders)
    object SoundIsPlayedMoreThanOnce: AnalyticEvent("sound_is_played_more_than_once", allProviders)
    object SoundMarkedNotMyCough: AnalyticEvent("sound_marked_not_my_cough", allProviders)
    object SoundMarkedNotACough: AnalyticEvent("sound_marked_not_a_cough", allProviders)
    //PROFILE EVENTS
    object UserTappedOnDailyStatistics: AnalyticEvent("user_tapped_on_daily_statistics", allProviders)
    object UserTappedOnWeeklyStatistics: AnalyticEvent("user_tapped_on_weekly_statistics", allProviders)
    object UserTappedOnMonthlyStatistics: AnalyticEvent("user_tapped_on_monthly_statistics", allProviders)
    //LOGIN EVENT
    object Login: AnalyticEvent("login", allProviders)
    //AGREEMENT EVENTS
    object AgreementCompleted: AnalyticEvent("agreement_completed", allProviders)
    object TermsOfService: AnalyticEvent("terms_of_service", allProviders)
    object PrivacyPolicy: AnalyticEvent("privacy_policy", allProviders)
    object ResearchPolicy: AnalyticEvent("research_policy", allProviders)
    object HowItWorks: AnalyticEvent("how_it_works", allProviders)
    //QR CODE EVENT
    object QrCodeScanned: AnalyticEvent("qr_code_scanned", allProviders)
    //CALIBRATION EVENTS
    object CalibrationStartsAgain: AnalyticEvent("calibration_starts_again", allProviders)
    object CalibrationStartedAfterLoginOpen: AnalyticEvent("calibration_started_after_login_open", allProviders)
    object CalibrationComplete: AnalyticEvent("calibration_complete", allProviders)
    //RATE APP EVENTS
    object RateAppAppeared: AnalyticEvent("rate_app_appeared", allProviders)
    object RateAppIsClosed: AnalyticEvent("rate_app_is_closed", allProviders)
    /**
     * Grouped under the rate-app heading but plain parameterless events like the rest. Each
     * selection is a separate event name, not a parameter value.
     */
    object DaySelected: AnalyticEvent("day_selected", allProviders)
    object WeekSelected: AnalyticEvent("week_selected", allProviders)
    object MonthSelected: AnalyticEvent("month_selected", allProviders)
    object YearSelected: AnalyticEvent("year_selected", allProviders)
    object CustomSelected: AnalyticEvent("custom_selected", allProviders)
    /**
     * Every permission shares the single name permission_event and differs only in its parameters.
     * For example, PermissionEvent(MicPermission(Granted)) produces the map name to mic_permission
     * and value to granted.
     */
    class PermissionEvent(permission: Permission): AnalyticEvent("permission_event", allProviders, paramsMap = mapOf(
        "name" to permission.permissionName,
        "value" to permission.grantedState.value
    )) {
        // Open, so other permission kinds can subclass it with their own permissionName.
        open class Permission(val permissionName: String, val grantedState: GrantedState) {
            /**
             * Sealed, so the value parameter can only ever be granted or not_granted.
             */
            sealed class GrantedState(val value: String) {
                object Granted: GrantedState("granted")
                object NotGranted: GrantedState("not_granted")
            }
            /**
             * Each subclass fixes permissionName, so a caller supplies only the granted state.
             */
            class MicPermission(grantedState: GrantedState): Permission("mic_permission", grantedState)
            class LocationPermission(grantedState: GrantedState): Permission("location_permission", grantedState)
        }
    }
    /**
     * The name key is always tap_on, and the target goes in value. For example,
     * TapEvent(TapObject.TapProfile) sends tap_event with name to tap_on and value to Profile.
     */
    class TapEvent(tapObject: TapObject): AnalyticEvent("tap_event", allProviders, paramsMap = mapOf(
        "name" to "tap_on",
        "value" to tapObject.value
    )) {
        /**
         * Open with a public constructor, so any string can become a tap target besides the two
         * objects declared below.
         */
        open class TapObject(val value: String) {
            object TapProfile: TapObject("Profile")
            object TapLogout: TapObject("Logout")
        }
    }

    /**
     * A plain namespace object grouping the note events and their screen identifiers. It is not
     * itself an event.
     */
    object Notes {
        /**
         * Sealed, so only cough_list or cough_chart can appear as the screen parameter.
         */
        sealed class Screen(val screenName: String) {
            object CoughList: Screen("cough_list")
            object CoughChart: Screen("cough_chart")
        }

        /**
         * category is passed through unchecked as note_category. Any string, including an empty
         * one, is sent as is.
         */
        class CreateNote(screen: Screen, category: String) : AnalyticEvent("notes_create_note", allProviders,
            mapOf(
                "screen" to screen.screenName,
                "note_category" to category
            ))
        /**
         * The map mixes value types: note_category_updated holds a Boolean, not a String. This is
         * why paramsMap is typed Map<String, Any?>. For example, UpdateNote(Screen.CoughChart,
         * "x", true) yields screen to cough_chart, note_category to x and note_category_updated to
         * true.
         */
        class UpdateNote(screen: Screen, category: String, isNoteCategoryUpdated: Boolean) : AnalyticEvent("notes_update_note", allProviders,
            mapOf(
                "screen" to screen.screenName,
                "note_category" to category,
                "note_category_updated" to isNoteCategoryUpdated
            ))
        /**
         * Carries only the screen it was opened from, with no note details.
         */
        class ViewNotesList(screen: Screen) : AnalyticEvent("notes_view_notes_list", allProviders,
            mapOf(
                "screen" to screen.screenName
            ))
        /**
         * Like ViewNotesList, it records only the screen, not which note or category was deleted.
         */
        class DeleteNote(screen: Screen) : AnalyticEvent("notes_delete_note", allProviders,
            mapOf(
                "screen" to screen.screenName
            ))
    }


}
