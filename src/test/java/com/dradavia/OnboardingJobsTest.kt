package com.dradavia

import android.Manifest
import android.app.AlarmManager
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.work.WorkManager
import com.dradavia.presentation.main.MainActivity
import com.firebase.ui.auth.KickoffActivity
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.karumi.dexter.DexterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.math.PI
import kotlin.math.sin

/** Issue 9's jobs (onboarding and consent), each from MainActivity's start down to the stand-ins. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest : AppTestBase() {

    @After
    fun clearTestInputs() {
        System.clearProperty("dradavia.auth.uid")
        ShadowAudioRecord.clearSource()
    }

    // Job 1: a new user goes welcome → picker → agreement, and the user's document gets timezone and version.
    @Test
    fun newUserSignsInThroughThePickerAndGoesToTheAgreement() {
        val uid = "new-${System.nanoTime()}"
        System.setProperty("dradavia.auth.uid", uid)
        val activity = launch().get()
        assertEquals(R.id.welcomeFragment, activity.destination())

        signInWithPicker(activity)

        waitUntil { activity.destination() == R.id.agreementFragment }
        assertTrue(prefs.getBoolean("Logged", false))
        assertFalse(prefs.getBoolean("key_sp_is_agreement_complete", true))
        assertEquals(java.util.TimeZone.getDefault().id, userDoc(uid).getString("timezone_id"))
        assertEquals("aa1.0.1(4)", userDoc(uid).getString("app_version"))
    }

    // Job 1, returning user: a calibrated, agreed user document sends the user straight home.
    @Test
    fun returningUserWhoseDocumentSaysCalibratedAndAgreedGoesHome() {
        val uid = "back-${System.nanoTime()}"
        System.setProperty("dradavia.auth.uid", uid)
        users().document(uid).set(mapOf("calibration_completed" to true, "research_permission_granted" to false))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launch().get()

        signInWithPicker(activity)

        waitUntil { activity.destination() == R.id.homeFragment }
        assertTrue(prefs.getBoolean("key_sp_is_calibration_complete", false))
        assertTrue(prefs.getBoolean("key_sp_is_agreement_complete", false))
    }

    // Job 1 error path: signing in without a connection shows the no-connection error, stays on welcome and
    // stores nothing.
    @Test
    fun signInWithoutConnectionShowsTheErrorAndStaysOnWelcome() {
        val uid = "off-${System.nanoTime()}"
        System.setProperty("dradavia.auth.uid", uid)
        val activity = launch().get()
        offline()

        signInWithPicker(activity)
        settle()

        assertEquals(app.getString(R.string.all_no_connection_error_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.welcomeFragment, activity.destination())
        assertFalse(prefs.getBoolean("Logged", false))
        assertFalse(userDoc(uid).exists())
    }

    // Job 2: the two required boxes enable Accept; Accept stores the research choice and asks for the microphone.
    @Test
    fun agreementWithBothRequiredBoxesSavesResearchChoiceAndAsksForMicrophone() {
        val activity = launchAs("u-agree", agreed = false)
        assertEquals(R.id.agreementFragment, activity.destination())
        val accept = activity.view<View>(R.id.mbAgreementFragmentAccept)

        // A tap on the words "Privacy Policy" opens the privacy page.
        val terms = activity.view<TextView>(R.id.tvAgreementFragmentTosAndPrivacy)
        val privacyWords = terms.text.indexOf(app.getString(R.string.agreement_screen_privacy_clickable))
        (terms.text as Spanned).getSpans(privacyWords, privacyWords + 1, ClickableSpan::class.java).single().onClick(terms)
        assertEquals(app.getString(R.string.all_privacy_url), shadowOf(activity).nextStartedActivity.dataString)

        activity.view<CheckBox>(R.id.cbAgreementFragmentHowItWorks).performClick()
        assertFalse(accept.isEnabled)
        activity.view<CheckBox>(R.id.cbAgreementFragmentTosAndPrivacy).performClick()
        assertTrue(accept.isEnabled)
        activity.view<CheckBox>(R.id.cbAgreementFragmentResearch).performClick()
        accept.performClick()

        waitUntil { activity.destination() == R.id.microphonePermissionFragment }
        assertEquals(true, userDoc("u-agree").getBoolean("research_permission_granted"))
        assertTrue(prefs.getBoolean("key_sp_is_agreement_complete", false))
    }

    // Job 2 rules: unticking a required box disables Accept again; offline Accept stores nothing and stays;
    // with the microphone already granted and research left unticked, Accept stores false and goes to calibration info.
    @Test
    fun agreementRulesRequiredBoxesOfflineAndGrantedMicrophone() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launchAs("u-agree2", agreed = false)
        val accept = activity.view<View>(R.id.mbAgreementFragmentAccept)
        activity.view<CheckBox>(R.id.cbAgreementFragmentTosAndPrivacy).performClick()
        activity.view<CheckBox>(R.id.cbAgreementFragmentHowItWorks).performClick()
        activity.view<CheckBox>(R.id.cbAgreementFragmentHowItWorks).performClick()
        assertFalse(accept.isEnabled)
        activity.view<CheckBox>(R.id.cbAgreementFragmentHowItWorks).performClick()

        val network = offline()
        accept.performClick()
        settle()
        assertEquals(app.getString(R.string.all_no_connection_error_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.agreementFragment, activity.destination())
        assertNull(userDoc("u-agree2").get("research_permission_granted"))
        assertFalse(prefs.getBoolean("key_sp_is_agreement_complete", false))

        shadowOf(connectivity()).setActiveNetworkInfo(network)
        accept.performClick()
        waitUntil { activity.destination() == R.id.calibrationInfoFragment }
        assertEquals(false, userDoc("u-agree2").getBoolean("research_permission_granted"))
    }

    // Job 3: granting the microphone on the permission screen goes to the destination its arguments name (home).
    @Test
    fun microphoneGrantedGoesToTheNamedDestination() {
        users().document("u-mic").set(mapOf("research_permission_granted" to true))
        val activity = launchAs("u-mic")
        assertEquals(R.id.microphonePermissionFragment, activity.destination())

        activity.view<View>(R.id.mbMicrophoneScreenEnable).performClick()
        answerPermissionRequest(grant = true)

        waitUntil { activity.destination() == R.id.homeFragment }
    }

    // Job 3: a permanent denial shows the dialog whose Settings button opens the app's settings page.
    @Test
    fun microphonePermanentlyDeniedShowsTheDialogToAppSettings() {
        val activity = launchAs("u-mic2")
        activity.view<View>(R.id.mbMicrophoneScreenEnable).performClick()
        answerPermissionRequest(grant = false)

        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(R.id.microphonePermissionFragment, activity.destination())
        assertEquals(
            app.getString(R.string.all_permission_permanently_denied_title),
            dialog.findViewById<TextView>(R.id.hyfeAlertDialogTitle).text.toString()
        )
        dialog.findViewById<View>(R.id.hyfeAlertPositiveButton).performClick()
        idle()
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS && it.dataString == "package:${app.packageName}" })
    }

    // Job 4: agreement → calibration info → calibration records a loud burst, uploads it to onboarding/, the
    // detector counts it, and Done writes calibration_completed and goes home.
    @Test
    fun calibrationWithACoughUploadsItAndDoneStoresTheFlag() {
        ShadowAudioRecord.setSource(TestSignal(loud = true))
        val activity = toCalibration("u-cal")

        waitAdvancing { activity.visible(R.id.mcvCalibrationFragmentDoneContainer) }
        val uploads = File(FirebaseStorage.storageDir, "onboarding/u-cal").listFiles().orEmpty()
        assertEquals(1, uploads.size)
        assertTrue(uploads[0].name.endsWith(".m4a"))
        assertTrue(sounds("u-cal").isNotEmpty())

        activity.view<View>(R.id.mbCalibrationFragmentDone).performClick()
        waitUntil { activity.destination() == R.id.homeFragment }
        assertEquals(true, userDoc("u-cal").getBoolean("calibration_completed"))
        assertTrue(prefs.getBoolean("key_sp_is_calibration_complete", false))
    }

    // Job 4 error path: a silent fragment shows the detecting error with "Try later", which stores false and goes home.
    @Test
    fun calibrationWithSilenceShowsErrorAndTryLater() {
        ShadowAudioRecord.setSource(TestSignal(loud = false))
        val activity = toCalibration("u-cal2")

        waitAdvancing { activity.visible(R.id.mcvCalibrationFragmentErrorContainer) }
        assertEquals(
            app.getString(R.string.calibration_screen_detecting_error),
            activity.view<TextView>(R.id.tvCalibrationFragmentErrorMessage).text.toString()
        )
        assertTrue(sounds("u-cal2").isEmpty())
        assertTrue(activity.visible(R.id.mbCalibrationFragmentTryLater))

        activity.view<View>(R.id.mbCalibrationFragmentTryLater).performClick()
        waitUntil { activity.destination() == R.id.homeFragment }
        assertEquals(false, userDoc("u-cal2").getBoolean("calibration_completed"))
    }

    // Job 5: home asks once for research use; Allow is saved to the user's document and not asked again.
    @Test
    fun researchPromptFromHomeIsSavedAndNotAskedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        users().document("u-res").set(mapOf("calibration_completed" to false))
        val activity = launchAs("u-res")

        waitUntil { activity.destination() == R.id.researchPermissionFragment }
        activity.view<View>(R.id.btnResearchScreenEnable).performClick()
        waitUntil { activity.destination() == R.id.homeFragment }
        assertEquals(true, userDoc("u-res").getBoolean("research_permission_granted"))
        assertTrue(prefs.getBoolean("key_sp_research_permission_requested", false))

        val again = launch().get()
        settle()
        assertEquals(R.id.homeFragment, again.destination())
    }

    // Job 5 offline: Allow without a connection closes the prompt but saves nothing, so it is asked again.
    @Test
    fun researchPromptOfflineSavesNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        users().document("u-res3").set(mapOf("calibration_completed" to false))
        val activity = launchAs("u-res3")

        waitUntil { activity.destination() == R.id.researchPermissionFragment }
        offline()
        activity.view<View>(R.id.btnResearchScreenEnable).performClick()
        waitUntil { activity.destination() == R.id.homeFragment }
        assertNull(userDoc("u-res3").get("research_permission_granted"))
        assertFalse(prefs.getBoolean("key_sp_research_permission_requested", false))
    }

    // Job 5, Deny: the back arrow saves false, and a user who refused is not asked again.
    @Test
    fun researchPromptDeniedIsSavedAsFalseAndNotAskedAgain() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        users().document("u-res2").set(mapOf("calibration_completed" to false))
        val activity = launchAs("u-res2")

        waitUntil { activity.destination() == R.id.researchPermissionFragment }
        activity.view<View>(R.id.ivFragmentResearchPermissionBack).performClick()
        waitUntil { activity.destination() == R.id.homeFragment }
        assertEquals(false, userDoc("u-res2").getBoolean("research_permission_granted"))

        val again = launch().get()
        settle()
        assertEquals(R.id.homeFragment, again.destination())
    }

    // Job 6: the settings switch opens the general permission screen; granting starts the location upload worker.
    @Test
    fun locationGrantedFromSettingsStartsTheLocationWorker() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = answerLocationFromSettings("u-loc", grant = true)
        assertTrue(activity.view<CompoundButton>(R.id.swcSettingsScreenLocationPermission).isChecked)
        assertTrue(locationWork()?.state?.isFinished == false)
    }

    // Job 6 error path: a (not permanent) denial from settings returns there with the switch off, the coughs
    // map entry disabled and no location worker.
    @Test
    fun locationDeniedFromSettingsLeavesTheSwitchOffAndNoWorker() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            .forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, true) }
        val activity = answerLocationFromSettings("u-loc3", grant = false)
        assertFalse(activity.view<CompoundButton>(R.id.swcSettingsScreenLocationPermission).isChecked)
        assertFalse(activity.view<View>(R.id.tvSettingsFragmentCoughsMap).isEnabled)
        assertTrue(locationWork()?.state?.isFinished != false)
    }

    // Job 6 from home: the third launch asks for location once; granting starts the worker back on home.
    @Test
    fun homeThirdLaunchAsksForLocationOnceAndGrantStartsTheWorker() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        users().document("u-loc2").set(mapOf("research_permission_granted" to true))
        val activity = launchAs("u-loc2", launchCounter = 2)

        waitUntil { activity.destination() == R.id.generalPermissionFragment }
        activity.view<View>(R.id.btnFragmentGeneralPermissionAllow).performClick()
        answerPermissionRequest(grant = true)

        waitUntil { activity.destination() == R.id.homeFragment }
        assertTrue(locationWork()?.state?.isFinished == false)
        assertTrue(prefs.getBoolean("key_sp_location_permission_requested", false))
    }

    // Job 7: in manual mode on the sixth launch, info → bed time → wake-up → Done schedules two exact alarms.
    @Test
    fun scheduleWizardDoneSchedulesBothAlarmsAndMarksRemindersSetUp() {
        val activity = toSchedule("u-sch")
        activity.view<View>(R.id.mbScheduleInfoScreenStart).performClick()
        waitUntil { activity.destination() == R.id.scheduleBedTimeFragment }
        activity.view<View>(R.id.mbScheduleBedtimeNext).performClick()
        waitUntil { activity.destination() == R.id.scheduleWakeUpFragment }
        activity.view<View>(R.id.mbScheduleBedtimeDone).performClick()

        waitUntil { activity.destination() == R.id.homeFragment }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
        assertTrue(alarms.all { it.type == AlarmManager.RTC_WAKEUP && it.isAllowWhileIdle })
        assertTrue(prefs.getBoolean("key_sp_reminders_setup_complete", false))
        assertTrue(prefs.getBoolean("key_sp_bed_time_enabled", false))
    }

    // Job 7: Later returns home without alarms or the set-up flag.
    @Test
    fun scheduleLaterReturnsHomeWithoutAlarms() {
        val activity = toSchedule("u-sch2")
        activity.view<View>(R.id.mbScheduleInfoScreenLater).performClick()

        waitUntil { activity.destination() == R.id.homeFragment }
        assertTrue(shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms.isEmpty())
        assertFalse(prefs.getBoolean("key_sp_reminders_setup_complete", false))
    }

    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun users() = FirebaseFirestore.getInstance().collection("user_sounds")

    private fun userDoc(uid: String): DocumentSnapshot = users().document(uid).get().result

    private fun sounds(uid: String) = users().document(uid).collection("sounds").get().result.documents

    private fun connectivity() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** Takes the device off the network; returns the network it had. */
    private fun offline() = connectivity().activeNetworkInfo.also { shadowOf(connectivity()).setActiveNetworkInfo(null) }

    /** A user with home shown opens settings; the location switch leads to the permission screen, answered [grant]. */
    private fun answerLocationFromSettings(uid: String, grant: Boolean): MainActivity {
        users().document(uid).set(mapOf("research_permission_granted" to true))
        val activity = launchAs(uid)
        activity.view<View>(R.id.ivHomeFragmentProfile).performClick()
        waitUntil { activity.destination() == R.id.settingsFragment }

        activity.view<View>(R.id.clSettingsScreenLocationPermissionContainer).performClick()
        waitUntil { activity.destination() == R.id.generalPermissionFragment }
        activity.view<View>(R.id.btnFragmentGeneralPermissionAllow).performClick()
        answerPermissionRequest(grant = grant)

        waitUntil { activity.destination() == R.id.settingsFragment }
        return activity
    }

    private fun locationWork() =
        WorkManager.getInstance(app).getWorkInfosForUniqueWork("location_upload_worker").get().firstOrNull()

    /** Signed in as [uid] with the local flags the app stores after sign-in, then started from the launcher. */
    private fun launchAs(
        uid: String,
        agreed: Boolean = true,
        experimental: Boolean = true,
        launchCounter: Int = 0
    ): MainActivity {
        signIn(uid)
        prefs.edit()
            .putBoolean("Logged", true)
            .putBoolean("key_sp_is_agreement_complete", agreed)
            .putBoolean("key_sp_experimental_enabled", experimental)
            .putInt("key_sp_launch_counter", launchCounter)
            .commit()
        return launch().get()
    }

    private fun toCalibration(uid: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = launchAs(uid, agreed = false)
        activity.view<CheckBox>(R.id.cbAgreementFragmentHowItWorks).performClick()
        activity.view<CheckBox>(R.id.cbAgreementFragmentTosAndPrivacy).performClick()
        activity.view<View>(R.id.mbAgreementFragmentAccept).performClick()
        waitUntil { activity.destination() == R.id.calibrationInfoFragment }
        activity.view<View>(R.id.mbCalibrationInfoFragmentStart).performClick()
        waitUntil { activity.destination() == R.id.calibrationFragment }
        return activity
    }

    private fun toSchedule(uid: String): MainActivity {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        users().document(uid).set(mapOf("research_permission_granted" to true))
        prefs.edit().putBoolean("key_sp_location_permission_requested", true).commit()
        val activity = launchAs(uid, experimental = false, launchCounter = 5)
        waitUntil { activity.destination() == R.id.scheduleInfoFragment }
        return activity
    }

    private fun MainActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    private fun <T : View> MainActivity.view(id: Int): T = current().requireView().findViewById<T>(id)!!

    private fun MainActivity.visible(id: Int): Boolean =
        current().view?.findViewById<View>(id)?.let { it.isShown } == true

    /** Welcome's three pages, "Get started", then the sign-in stand-in's Google button; its result goes back. */
    private fun signInWithPicker(activity: MainActivity) {
        repeat(3) {
            activity.view<View>(R.id.mbWelcomeScreen).performClick()
            idle()
        }
        val request = shadowOf(activity).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(KickoffActivity::class.java, request.intent).setup().get()
        picker.findViewById<View>(R.id.mbLoginGoogle).performClick()
        shadowOf(activity).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        idle()
    }

    /** Plays the system's permission dialog: Dexter's activity asks, the user grants or (for good) denies. */
    private fun answerPermissionRequest(grant: Boolean) {
        idle()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == DexterActivity::class.java.name }
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, intent).setup().get()
        val request = shadowOf(dexter).lastRequestedPermission
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /** Lets posted work run for a moment (for checks that something did not happen). */
    private fun settle() = repeat(10) {
        idle()
        Thread.sleep(30)
    }

    /** Like waitUntil, but also moves the main looper's clock (the calibration countdown uses delays). */
    private fun waitAdvancing(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            Thread.sleep(20)
        }
    }

    /**
     * 44.1 kHz 16-bit mono input for the recorder: a quiet 200 Hz hum, and when [loud] a 0.5 s 440 Hz burst at
     * two seconds into every five. Reads block briefly, as a real recorder's do.
     */
    private class TestSignal(private val loud: Boolean) : ShadowAudioRecord.AudioRecordSource {
        private var sample = 0L

        override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
            Thread.sleep(5)
            for (i in 0 until sizeInBytes / 2) {
                val t = sample++
                val burst = loud && (t % (RATE * 5)) in (RATE * 2) until (RATE * 5 / 2)
                val value = if (burst) 20000 * sin(2 * PI * 440 * t / RATE) else 30 * sin(2 * PI * 200 * t / RATE)
                val v = value.toInt()
                audioData[offsetInBytes + 2 * i] = (v and 0xff).toByte()
                audioData[offsetInBytes + 2 * i + 1] = (v shr 8 and 0xff).toByte()
            }
            return sizeInBytes
        }

        companion object {
            const val RATE = 44100L
        }
    }
}
