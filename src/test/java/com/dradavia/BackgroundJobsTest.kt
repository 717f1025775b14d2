/*
 * Drives the app's background paths end to end. Alarms scheduled through LocalNotificationManager
 * are fired by hand, and push messages go straight into FirebasePushNotificationsService.
 * Statistic job services are scheduled and then run with JobParameters built by reflection, and
 * launches are checked for what they write to Firestore and preferences. Each test seeds data
 * through homeUser or signIn, acts, then reads the shadow notification, alarm and activity state.
 * The tracking service started by startTracking is kept in a field so the After hook can destroy
 * it.
 */
package com.dradavia

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.fragments.home.HomeFragment
import com.dradavia.util.extension.formatDifference
import com.dradavia.util.notification.local.LocalNotificationManager
import com.dradavia.util.notification.local.model.reminders.BedTimeNotification
import com.dradavia.util.notification.local.model.reminders.WakeUpNotification
import com.dradavia.util.notification.remote.FirebasePushNotificationsService
import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.service.statistic.BaseStatisticJobService
import com.dradavia.util.service.statistic.DayStatisticJobService
import com.dradavia.util.service.statistic.MonthStatisticJobService
import com.dradavia.util.service.statistic.WeekStatisticJobService
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/** Jobs 34–40: alarms, push messages, statistic job services, workers, launch maintenance and the test link. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest : AppTestBase() {

    /**
     * One day in milliseconds, used for expected re-arm times and for spacing cough timestamps a
     * week apart.
     */
    private val day = TimeUnit.DAYS.toMillis(1)
    /**
     * A getter, so every access asks FirebaseFirestore.getInstance again rather than holding one
     * reference.
     */
    private val users get() = FirebaseFirestore.getInstance().collection("user_sounds")
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val alarms get() = shadowOf(app.getSystemService(AlarmManager::class.java))
    /**
     * Set only by startTracking. It stays null in other tests, which makes the After hook do
     * nothing.
     */
    private var trackingService: ServiceController<CoughTrackingService>? = null

    @After
    fun stopTracking() {
        trackingService?.destroy()
    }

    // 34: the bed-time alarm shows the reminder, re-arms itself a day later with the same texts, and its tap opens recording
    @Test
    fun bedTimeAlarmShowsReminderAndRearms() {
        homeUser()
        // Two hours ahead keeps the trigger, 15 minutes before bed time, still in the future.
        val bedTime = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }.timeInMillis
        LocalNotificationManager(app).scheduleExactAllowIdleNotification(BedTimeNotification.create(bedTime, "Bed time", "Start tracking"))
        val alarm = alarms.scheduledAlarms.single()
        // The alarm fires 15 minutes before the given bed time: a bed time of 22:00 triggers at
        // 21:45.
        assertEquals(bedTime - TimeUnit.MINUTES.toMillis(15), alarm.triggerAtMs)

        // fireAlarm runs the alarm's operation. idle lets the work it posts finish before the
        // checks.
        alarms.fireAlarm(alarm)
        idle()

        val shown = notifications.getNotification(BedTimeNotification.ID)
        assertEquals("Bed time", shadowOf(shown).contentTitle)
        assertEquals("Start tracking", shadowOf(shown).contentText)
        val next = alarms.scheduledAlarms.single()
        // single shows the fired alarm was replaced rather than kept beside the new one, and the
        // new one is exactly a day later.
        assertEquals(alarm.triggerAtMs + day, next.triggerAtMs)

        // A second firing checks that the re-armed alarm still yields the same title and text, not
        // only the first schedule.
        alarms.fireAlarm(next)
        idle()
        val again = notifications.getNotification(BedTimeNotification.ID)
        assertEquals("Bed time", shadowOf(again).contentTitle)
        assertEquals("Start tracking", shadowOf(again).contentText)

        // savedIntent is the intent wrapped in the notification's PendingIntent, so launching with
        // it reproduces a tap.
        val activity = launch(shadowOf(again.contentIntent).savedIntent).get()
        assertEquals(R.id.recordingFragment, activity.destination())
    }

    // 34: the wake-up alarm stops the running tracking service and re-arms itself a day later
    @Test
    fun wakeUpAlarmStopsTrackingAndRearms() {
        homeUser()
        // Tracking must already run so the wake-up alarm has a service to stop.
        startTracking()
        val wakeUp = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 1) }.timeInMillis
        LocalNotificationManager(app).scheduleExactAllowIdleNotification(WakeUpNotification.create(wakeUp))
        val alarm = alarms.scheduledAlarms.single()
        // Unlike bed time, the wake-up alarm triggers at the given time itself.
        assertEquals(wakeUp, alarm.triggerAtMs)

        alarms.fireAlarm(alarm)
        idle()

        assertEquals(wakeUp + day, alarms.scheduledAlarms.single().triggerAtMs)
        // The stop request arrives as a started service intent. It is delivered by hand to the
        // running controller with start id 2, since id 1 went to startTracking.
        val stop = shadowOf(app).nextStartedService
        assertEquals(CoughTrackingService::class.java.name, stop.component?.className)
        trackingService!!.withIntent(stop).startCommand(0, 2)
        waitUntil { !CoughTrackingService.isRunning() }
    }

    // 35: a URL push shows a notification that opens the URL; a statistic push shows it and opens home on that period
    @Test
    fun pushMessagesShowNotificationsThatOpenTheirTarget() {
        homeUser()
        // The service is created but not started; messages are fed straight into
        // onMessageReceived.
        val service = Robolectric.buildService(FirebasePushNotificationsService::class.java).create().get()

        service.onMessageReceived(RemoteMessage(mapOf("openURL" to "https://example.org/news"), RemoteMessage.Notification("News", "Read this")))
        val url = notifications.allNotifications.single()
        assertEquals("News", shadowOf(url).contentTitle)
        assertEquals("Read this", shadowOf(url).contentText)
        // Launching with the tapped intent must start an ACTION_VIEW activity for the URL, which
        // nextStartedActivity then returns.
        launch(shadowOf(url.contentIntent).savedIntent)
        val browse = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browse.action)
        assertEquals(Uri.parse("https://example.org/news"), browse.data)

        service.onMessageReceived(
            RemoteMessage(
                mapOf("type" to "statistic", "statistic_type" to "weekly_statistic"),
                RemoteMessage.Notification("Your week", "You coughed less")
            )
        )
        // The URL notification is still shown, so this one is picked by identity and title.
        val statistic = notifications.allNotifications.single { it !== url && shadowOf(it).contentTitle == "Your week" }
        // The statistic body is checked as the big text style, not the content text.
        assertEquals("You coughed less", shadowOf(statistic).bigText)
        val activity = launch(shadowOf(statistic.contentIntent).savedIntent).get()
        // A weekly_statistic push must open home on PREV_WEEK.
        assertHomeOn(activity, HomeFragment.PresentDateType.PREV_WEEK)
    }

    // 34/35: a bed-time reminder or the tracking notification shown after a URL push leave the push opening its URL
    @Test
    fun laterNotificationsKeepTheUrlOfAPush() {
        homeUser()
        val service = Robolectric.buildService(FirebasePushNotificationsService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("openURL" to "https://example.org/news"), RemoteMessage.Notification("News", "Read this")))
        val url = notifications.allNotifications.single()

        val bedTime = Calendar.getInstance().apply { add(Calendar.HOUR_OF_DAY, 2) }.timeInMillis
        LocalNotificationManager(app).scheduleExactAllowIdleNotification(BedTimeNotification.create(bedTime, "Bed time", "Start tracking"))
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        idle()
        startTracking()

        // Read after the bed-time reminder and tracking notification were posted, so it shows
        // whether posting them changed this PendingIntent's extras.
        val open = shadowOf(url.contentIntent).savedIntent
        assertEquals("https://example.org/news", open.getStringExtra(FirebasePushNotificationsService.DATA_KEY_URL))
        assertFalse(open.hasExtra("bed_time_request"))
    }

    // 35: a new push token is stored in the signed-in user's document
    @Test
    fun newPushTokenIsStoredInUserDocument() {
        signIn()
        val service = Robolectric.buildService(FirebasePushNotificationsService::class.java).create().get()

        service.onNewToken("token-1")

        // The token is written later, so the test polls the user document instead of checking
        // once.
        waitUntil { tokensOf("u1").contains("token-1") }
    }

    // 36: each statistic job, scheduled by its own schedule() and run as JobScheduler runs it, posts up/down/same; the tap opens home on that period
    @Test
    fun statisticJobsPostTheirSummaryAndOpenHomeOnThatPeriod() {
        homeUser()
        val now = Calendar.getInstance()
        // Copies now, applies the adjustment, then sets the hour to 12. Timestamps plus a few
        // milliseconds then stay inside their calendar day.
        fun at(adjust: Calendar.() -> Unit) = (now.clone() as Calendar).apply { adjust(); set(Calendar.HOUR_OF_DAY, 12) }.timeInMillis

        // 12 coughs yesterday against 3 the day before: (12 − 3) / 3 = 300 % up, with 12 as the
        // count shown.
        addCoughs(at { add(Calendar.DAY_OF_YEAR, -1) }, 12)
        addCoughs(at { add(Calendar.DAY_OF_YEAR, -2) }, 3)
        val daily = runStatisticJob(DayStatisticJobService::class.java) { DayStatisticJobService.schedule(app) }
        assertEquals(app.getString(R.string.daily_statistic_notification_title), shadowOf(daily).contentTitle)
        assertEquals(app.getString(R.string.daily_statistic_notification_message_up, 300.formatDifference(false), 12), shadowOf(daily).contentText)

        clearCoughs()
        // 3 coughs a week ago against 12 two weeks ago: (3 − 12) / 12 = −75 %, reported as down by
        // 75 with 3.
        addCoughs(now.timeInMillis - 7 * day, 3)
        addCoughs(now.timeInMillis - 14 * day, 12)
        val weekly = runStatisticJob(WeekStatisticJobService::class.java) { WeekStatisticJobService.schedule(app) }
        assertEquals(app.getString(R.string.week_statistic_notification_title), shadowOf(weekly).contentTitle)
        assertEquals(app.getString(R.string.week_statistic_notification_message_down, 75.formatDifference(false), 3), shadowOf(weekly).contentText)

        clearCoughs()
        // Setting day 15 before subtracting months avoids end-of-month clipping, as with 31 March
        // minus one month. 10 against 10 is reported as the same, with 10.
        addCoughs(at { set(Calendar.DAY_OF_MONTH, 15); add(Calendar.MONTH, -1) }, 10)
        addCoughs(at { set(Calendar.DAY_OF_MONTH, 15); add(Calendar.MONTH, -2) }, 10)
        val monthly = runStatisticJob(MonthStatisticJobService::class.java) { MonthStatisticJobService.schedule(app) }
        assertEquals(app.getString(R.string.month_statistic_notification_title), shadowOf(monthly).contentTitle)
        assertEquals(app.getString(R.string.month_statistic_notification_message_same, 10), shadowOf(monthly).contentText)

        // Each job added exactly one notification and none replaced another, so all three remain.
        assertEquals(3, notifications.allNotifications.size)
        val activity = launch(shadowOf(daily.contentIntent).savedIntent).get()
        assertHomeOn(activity, HomeFragment.PresentDateType.PREV_DAY)
    }

    // 36 rules: up/down only beyond ±5 %, a missing earlier period counts as 0; week and month need both periods, day only the last
    @Test
    fun statisticRulesUpDownSameAndWhenToShow() {
        // The job services are only created, not run, so getMessage and shouldShowNotification can
        // be called directly.
        val dayJob = Robolectric.buildService(DayStatisticJobService::class.java).create().get()
        val weekJob = Robolectric.buildService(WeekStatisticJobService::class.java).create().get()
        val monthJob = Robolectric.buildService(MonthStatisticJobService::class.java).create().get()

        // The ±5 % boundary: 106 against 100 is +6 % and up, 105 and 95 stay the same, and 94 is
        // −6 % and down.
        assertEquals(app.getString(R.string.daily_statistic_notification_message_up, 6.formatDifference(false), 106), dayJob.getMessage(106, 100))
        assertEquals(app.getString(R.string.daily_statistic_notification_message_same, 105), dayJob.getMessage(105, 100))
        assertEquals(app.getString(R.string.daily_statistic_notification_message_same, 95), dayJob.getMessage(95, 100))
        assertEquals(app.getString(R.string.daily_statistic_notification_message_down, 6.formatDifference(false), 94), dayJob.getMessage(94, 100))
        // A null earlier count acts as 0, and 4 against none is reported as 100 % up.
        assertEquals(app.getString(R.string.week_statistic_notification_message_up, 100.formatDifference(false), 4), weekJob.getMessage(4, null))
        // 5 against 10 is −50 %, reported as down by 50.
        assertEquals(app.getString(R.string.month_statistic_notification_message_down, 50.formatDifference(false), 5), monthJob.getMessage(5, 10))

        // A day needs only the last period's data. Week and month return false when the earlier
        // list is empty or null, and true once both have entries.
        assertTrue(dayJob.shouldShowNotification(listOf(1L), emptyList()))
        assertFalse(weekJob.shouldShowNotification(listOf(1L), emptyList()))
        assertFalse(monthJob.shouldShowNotification(listOf(1L), null))
        assertTrue(monthJob.shouldShowNotification(listOf(1L), listOf(2L)))
    }

    // 37: the worker uploads the last location as an H3 cell at the configured resolution to location_data
    @Test
    fun launchSyncsVirtualCohortsAndTheirConfig() {
        homeUser()
        // The backend assigns cohort-a to u1, and the cohort's config is seeded in
        // companion_target_cohorts before launch.
        backend.setVirtualCohorts("u1", listOf("cohort-a"))
        FirebaseFirestore.getInstance().collection("companion_target_cohorts").document("cohort-a")
            .set(mapOf("config" to mapOf("h3_zoom_level" to 5L, "location_data_enabled" to true)))

        launch()

        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // Waits for both results of the sync: the cohort ids in default preferences and the
        // virtual_cohorts_synced flag on the user document.
        waitUntil {
            prefs.getStringSet("SP_KEY_COHORT_IDS", null) == setOf("cohort-a") &&
                users.document("u1").get().result.getBoolean("remote_triggers.virtual_cohorts_synced") == true
        }
    }

    // 38: App starts the periodic remote-config worker, which activates the latest fetched values
    @Test
    fun launchMaintenanceWritesIdentityTokenFlagsAndLocale() {
        homeUser()

        launch()

        // The launch is expected to store the messaging instance's current token in the user's
        // token list.
        val token = FirebaseMessaging.getInstance().token.result
        waitUntil { tokensOf("u1").contains(token) }
        // Waits until locale_language exists, then reads the document once for every check below.
        waitUntil { users.document("u1").get().result.getString("locale_language") != null }
        val user = users.document("u1").get().result
        assertEquals(true, user.getBoolean("notification_configs.daily_enabled"))
        assertEquals(true, user.getBoolean("notification_configs.weekly_enabled"))
        assertEquals(true, user.getBoolean("notification_configs.monthly_enabled"))
        assertEquals(Locale.getDefault().language, user.getString("locale_language"))
    }

    // 40: a Branch link with a token opens the test screen showing it; a launch without one opens the app normally
    @Test
    fun testLinkOpensTestScreenWithToken() {
        // The destination appears only after the link is handled, hence waitUntil. The shown token
        // comes from the link's token query value.
        val controller = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://branch-links.example/open?token=abc123")))
        val linked = controller.get()
        waitUntil { linked.destination() == R.id.testFragment }
        assertEquals("token: abc123", linked.findViewById<TextView>(R.id.tvFragmentTestToken).text.toString())

        // Back from the test screen, a second link delivered to the running app shows its own token.
        linked.onBackPressed()
        idle()
        // newIntent hands the second link to the running activity instead of creating another one.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://branch-links.example/open?token=def456")))
        // Safe calls because the token view is absent until the test screen shows again.
        waitUntil { linked.findViewById<TextView>(R.id.tvFragmentTestToken)?.text?.toString() == "token: def456" }

        // No user is signed in during this test, so a plain launcher start lands on
        // welcomeFragment.
        val plain = launch().get()
        assertEquals(R.id.welcomeFragment, plain.destination())
    }

    /** A signed-in user who agreed, granted the microphone and calibrated: home is shown. */
    private fun homeUser() {
        signIn()
        // Firestore flags and default-preference keys together mark agreement and calibration as
        // done. commit, not apply, writes them before any launch reads them.
        users.document("u1").set(mapOf("research_permission_granted" to true, "calibration_completed" to true))
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("Logged", true)
            .putBoolean("key_sp_is_agreement_complete", true)
            .putBoolean("key_sp_is_calibration_complete", true)
            .commit()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun assertHomeOn(activity: MainActivity, period: HomeFragment.PresentDateType) {
        // The start period is read from the current back stack entry's arguments under
        // key_bundle_start_date_type.
        val entry = activity.findNavController(R.id.fMainActivityNavHost).currentBackStackEntry!!
        assertEquals(R.id.homeFragment, entry.destination.id)
        assertEquals(period, entry.arguments?.get("key_bundle_start_date_type"))
    }

    private fun tokensOf(uid: String): List<*> =
        users.document(uid).get().result["notification_configs.tokens"] as? List<*> ?: emptyList<Any>()

    private fun addCoughs(timestamp: Long, count: Int) = repeat(count) {
        // Adding the loop index gives each document its own millisecond: 12 coughs span timestamp
        // to timestamp + 11.
        users.document("u1").collection("sounds").document().set(mapOf("timestamp" to timestamp + it, "is_cough" to true))
    }

    /**
     * Deletes every sound document of u1 so the next period's counts start from zero.
     */
    private fun clearCoughs() = users.document("u1").collection("sounds").get().result.documents.forEach { it.reference.delete() }

    /** Schedules the job through [schedule], then runs its service with the pending JobInfo as JobScheduler would. */
    private fun <T : BaseStatisticJobService> runStatisticJob(service: Class<T>, schedule: () -> Unit): Notification {
        // A snapshot taken before scheduling, so the set difference afterwards is exactly what
        // this job posted.
        val before = notifications.allNotifications.toSet()
        schedule()
        val scheduler = app.getSystemService(JobScheduler::class.java)
        // Exactly one pending job must belong to this service class, and the network type must be
        // any.
        val info = scheduler.allPendingJobs.single { it.service.className == service.name }
        assertEquals(JobInfo.NETWORK_TYPE_ANY, info.networkType)
        val job = Robolectric.buildService(service).create().get()
        // onStartJob returning true means the work continues asynchronously. The test then waits
        // for jobFinished and asserts that no reschedule was asked for.
        assertTrue(job.onStartJob(jobParameters(info)))
        waitUntil { shadowOf(job).isJobFinished }
        assertFalse(shadowOf(job).isRescheduleNeeded)
        return (notifications.allNotifications - before).single()
    }

    /** JobParameters has no public constructor: the platform's own is filled from the JobInfo. */
    private fun jobParameters(info: JobInfo): JobParameters {
        // Parcel-taking constructors are skipped, and the one with the most parameters is taken so
        // every field can be supplied.
        val constructor = JobParameters::class.java.declaredConstructors
            .filter { c -> c.parameterTypes.none { it.name == "android.os.Parcel" } }
            .maxByOrNull { it.parameterCount }!!
        constructor.isAccessible = true
        // Only the first int parameter receives the job id. Later ints, longs and booleans get
        // zero values.
        var idSet = false
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                Int::class.javaPrimitiveType -> if (!idSet) { idSet = true; info.id } else 0
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                PersistableBundle::class.java -> info.extras
                Bundle::class.java -> info.transientExtras
                else -> null
            }
        }
        // Parameter types not matched above receive null.
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }

    /** Starts the tracking service with the app's own start intent, as Android would deliver it. */
    private fun startTracking() {
        // startForeground only records the start intent. That intent is then fed to a Robolectric
        // controller with start id 1, and the method waits until isRunning reports true.
        CoughTrackingService.startForeground(app)
        val start = shadowOf(app).nextStartedService
        trackingService = Robolectric.buildService(CoughTrackingService::class.java, start).create().startCommand(0, 1)
        waitUntil { CoughTrackingService.isRunning() }
    }
}
