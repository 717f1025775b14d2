/*
 * Drives the cough-tracking service end to end under Robolectric. A fake microphone feeds
 * synthetic PCM fragments, and each test checks the service's running state, Firestore documents,
 * uploaded files, notifications, alarms and the home screen. Start intents are delivered by hand:
 * pump repeatedly drains the intents the app sent to start services, builds one service controller
 * from the first, hands every later command to it, and then evaluates the test's condition. Setup
 * resets the service's companion state and binds a fresh WorkManager before each test. Teardown
 * stops tracking, destroys the service and activities, and detaches the microphone.
 */
package com.dradavia

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dradavia.data.datasource.local.database.Database
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.fragments.home.dialogs.CoughTrackingMutedDialog
import com.dradavia.presentation.main.fragments.home.dialogs.CoughTrackingStoppedDialog
import com.dradavia.presentation.main.fragments.pause.PauseServiceFragment
import com.dradavia.presentation.main.fragments.recording.pages.RecordingCoughsPageFragment
import com.dradavia.util.connectivity.IConnectivityManager
import com.dradavia.util.connectivity.model.NetworkState
import com.dradavia.util.service.cough.CoughTrackingService
import com.dradavia.util.service.cough.PauseType
import com.dradavia.util.service.cough.RunningState
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Random
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs 8–12: 24/7 tracking, pause/resume/stop, the timed recording screen, keep-alive and boot, backlog sync. */
@RunWith(RobolectricTestRunner::class)
class TrackingJobsTest : AppTestBase() {

    /** The microphone: serves the PCM fed to it, and blocks (as a quiet room would keep it waiting) until fed. */
    private class FakeMic : ShadowAudioRecord.AudioRecordSource {
        /**
         * Chunks queued by feed, kept in order. The reader takes them one at a time and never sees
         * two chunks merged.
         */
        private val chunks = LinkedBlockingQueue<ByteArray>()
        /**
         * The chunk being read. A read can end partway through a chunk, and the next read resumes
         * from that chunk's position.
         */
        private var current: ByteBuffer? = null

        /**
         * put does not wait here because the queue is unbounded, so the test thread returns at
         * once while the recorder thread drains the chunk.
         */
        fun feed(pcm: ByteArray) = chunks.put(pcm)

        /**
         * Fills exactly size bytes, crossing chunk boundaries, unless the thread is interrupted.
         * For example, a 4096-byte request with 1000 bytes left in the current chunk copies those
         * 1000 bytes and then 3096 from the next chunk.
         */
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            var read = 0
            while (read < size) {
                // Keeps the current chunk while it has bytes left; otherwise it polls for the next
                // one. When the poll times out, current becomes null. The 50 ms limit lets an
                // interrupt be noticed between polls instead of blocking forever in take.
                val chunk = current?.takeIf { it.hasRemaining() } ?: try {
                    chunks.poll(50, TimeUnit.MILLISECONDS)?.let { ByteBuffer.wrap(it) }.also { current = it }
                } catch (e: InterruptedException) {
                    // Catching InterruptedException clears the thread's flag. Setting it again
                    // lets the check below see it and return.
                    Thread.currentThread().interrupt()
                    null
                }
                if (chunk == null) {
                    // An interrupted read returns whatever it has copied so far, possibly 0. A
                    // plain timeout loops back to wait for more input.
                    if (Thread.currentThread().isInterrupted) return read
                    continue
                }
                // Copies no more than the request still needs or the chunk still holds, whichever
                // is smaller.
                val n = minOf(size - read, chunk.remaining())
                chunk.get(data, offset + read, n)
                read += n
            }
            return read
        }
    }

    /**
     * Installed as the recorder source in device() and removed in stopTracking.
     */
    private val mic = FakeMic()
    /**
     * The one service instance's controller. The first delivered start intent creates it, and
     * later intents reuse it. A test that destroys the service sets this back to null, so the next
     * intent builds a fresh service.
     */
    private var service: ServiceController<CoughTrackingService>? = null
    /**
     * Incremented before each delivered command, so start ids run 1, 2, 3… within a test.
     */
    private var startId = 0
    /**
     * Every launched home activity, collected so teardown can pause, stop and destroy them.
     */
    private val activities = mutableListOf<ActivityController<MainActivity>>()

    private val uid = "u1"
    private val sounds get() = FirebaseFirestore.getInstance().collection("user_sounds").document(uid).collection("sounds")
    private val sessions get() = FirebaseFirestore.getInstance().collection("user_sounds").document(uid).collection("sessions")
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Null until the companion LiveData holds a value. The RUNNING state carries the session id
     * and the PAUSED state carries the pause type; tests read them by casting.
     */
    private val state get() = CoughTrackingService.runningStateData.value?.state

    @Before
    fun device() {
        // Any AudioRecord the service creates reads from mic from here on.
        ShadowAudioRecord.setSource(mic)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Starts every test on mobile data, so the "Wi-Fi only" setting keeps fragments local
        // until a test switches to Wi-Fi.
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        // 80 percent sits well above the 4 percent at which the battery test pauses tracking.
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        signIn(uid)
        // The tracking state lives in the service's companion: start each test as a fresh process does.
        (CoughTrackingService::class.java.getDeclaredField("mutableRunningStateData").apply { isAccessible = true }
            .get(null) as androidx.lifecycle.MutableLiveData<RunningState>).value = RunningState(RunningState.State.UNINITIALIZED)
        // WorkManager and the start-up entry keep their first instance for the whole run: bind a fresh one to this test's app.
        val configuration = Configuration.Builder().build()
        // Replaces the instance WorkManagerImpl hands out, so work enqueued in this test runs
        // against this test's application context.
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    @After
    fun stopTracking() {
        // Runs only if a service was built and has not already stopped. The stop intent is pumped
        // through before destroy, so the service handles it while still alive.
        if (service != null && CoughTrackingService.runningStateData.value?.state !is RunningState.State.STOPPED) {
            CoughTrackingService.stop(app)
            // pump both delivers the stop command and waits until it takes effect.
            pump { state is RunningState.State.STOPPED }
        }
        service?.destroy()
        // Walks each activity down through the lifecycle in order: pause, stop, destroy.
        activities.forEach { it.pause().stop().destroy() }
        // The recorder source is static, so it is detached to keep this test's queue away from the
        // next test.
        ShadowAudioRecord.clearSource()
    }

    // ---- job 8 ----

    @Test
    fun trackingRecordsUploadsAndCountsCoughs() {
        // The start request only reaches the service once pump drains it from the started-service
        // queue.
        CoughTrackingService.startForeground(app)
        pump { state is RunningState.State.RUNNING }
        val sessionId = (state as RunningState.State.RUNNING).sessionId
        // Id 1 is the foreground notification; the pause test reads its actions under the same id.
        assertEquals(1, shadowOf(service!!.get()).lastForegroundNotificationId)

        // One 30-second fragment with tones at 3.0, 10.0 and 17.0 seconds, each lasting 0.4 s.
        mic.feed(fragment(bursts = 3))

        // Allows a minute for the whole fragment to be read, classified, uploaded and written out
        // as one sound document per tone.
        pump(60_000) { sounds.get().result.size() == 3 }
        assertTrue(sounds.get().result.documents.all { it.getBoolean("is_cough") == true })
        // Uploaded samples appear as files under samples/<uid> in the storage directory.
        val uploaded = File(FirebaseStorage.storageDir, "samples/$uid").listFiles().orEmpty()
        assertTrue(uploaded.any { it.name.startsWith("sample-") && it.name.endsWith(".m4a") })
        // Once processed, the fragment's row leaves the local audio table.
        pump { storedFragments() == 0L }
        val session = sessions.document(sessionId).get().result
        assertTrue(session.getLong("recording_start_time")!! > 0)
        // The session stays open for as long as tracking runs.
        assertEquals(false, session.getBoolean("is_session_finished"))

        // The heartbeat follows every ten minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        // idleFor moves the main looper's clock forward ten minutes. The wait then passes once a
        // heartbeat has been written later than the recording start.
        pump { sessions.document(sessionId).get().result.getLong("latest_heartbeat_time")!! > session.getLong("recording_start_time")!! }
    }

    // ---- job 9 ----

    @Test
    fun timedPausesFromNotificationAndHomeSheetResume() {
        // Home animates the pause's progress; a free-running choreographer would advance the clock through the pause.
        ShadowChoreographer.setPaused(true)
        // With allDay set, opening home is what brings tracking to RUNNING; the test never starts
        // the service itself.
        agreedUser(allDay = true)
        val home = home()
        pump { state is RunningState.State.RUNNING }
        // Kept so the test can check that this session, and not a later one, is the one the pause
        // finishes.
        val first = (state as RunningState.State.RUNNING).sessionId

        // The notification's "15 min" action pauses and ends the session; tracking resumes by itself 15 minutes later.
        shadowOf(notifications).getNotification(1).actions[0].actionIntent.send()
        // The pump delivers the command the notification's PendingIntent sent.
        pump { state is RunningState.State.PAUSED }
        assertTrue((state as RunningState.State.PAUSED).pauseType is PauseType.PauseType15Min)
        pump { sessions.document(first).get().result.getBoolean("is_session_finished") == true }
        // Because the choreographer is paused, only this jump moves time the 15 minutes the pause
        // lasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        pump { state is RunningState.State.RUNNING }

        // Home's tracking animation opens the pause sheet: "1 h" pauses.
        home.findViewById<View>(R.id.ivHomeFragmentRecordAnimation).performClick()
        // sheet() runs a few frames first so the pause sheet is added before it is looked up by
        // tag.
        home.sheet().findViewById<View>(R.id.tvPauseServiceFragment1Hour).performClick()
        pump { state is RunningState.State.PAUSED }
        assertTrue((state as RunningState.State.PAUSED).pauseType is PauseType.PauseType1Hour)
        // The timer's progress bar takes over from the animation while tracking is paused.
        pump { home.findViewById<View>(R.id.pbTimerProgress).visibility == View.VISIBLE }
        // The sheet is gone once the frames after its dismissal have run; the timer opens a new one, now with "Resume".
        pump { settle(); home.home().childFragmentManager.findFragmentByTag(PauseServiceFragment::class.java.name) == null }
        home.findViewById<View>(R.id.pbTimerProgress).performClick()
        // Checking visibility first shows the new sheet offers Resume while tracking is paused.
        home.sheet().findViewById<View>(R.id.tvPauseServiceFragmentResume).apply { assertEquals(View.VISIBLE, visibility) }.performClick()
        pump { state is RunningState.State.RUNNING }
    }

    /**
     * Walks tracking from muted to resumed, then stopped, then resumed again from home's dialog.
     */
    @Test
    fun stopEndsTheSessionAndHomeDialogsExplainMutedAndResumeStopped() {
        agreedUser(allDay = true)
        val home = home()
        pump { state is RunningState.State.RUNNING }

        // Muted while another app holds the microphone: home's icon explains it.
        CoughTrackingService.mute(app)
        pump { state == RunningState.State.MUTED }
        home.findViewById<View>(R.id.ivHomeStoppedRecording).performClick()
        // Lets the click's dialog be committed before dialog() looks it up by class-name tag.
        idle()
        // Dismisses the muted explanation; resuming is done directly through the service's
        // companion.
        home.dialog(CoughTrackingMutedDialog::class.java).requireView().findViewById<View>(R.id.tvOkBtn).performClick()
        CoughTrackingService.resume(app)
        pump { state is RunningState.State.RUNNING }
        val sessionId = (state as RunningState.State.RUNNING).sessionId

        CoughTrackingService.stop(app)
        pump { state == RunningState.State.STOPPED }
        pump { sessions.document(sessionId).get().result.getBoolean("is_session_finished") == true }
        // The default of true makes this fail if the key was never written, so the stop must have
        // stored false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("sp_key_should_restart_service", true))

        // Stopped: home's icon offers to resume.
        home.findViewById<View>(R.id.ivHomeStoppedRecording).performClick()
        idle()
        // Resuming from the stopped dialog has to bring tracking back without any direct call to
        // the service.
        home.dialog(CoughTrackingStoppedDialog::class.java).requireView().findViewById<View>(R.id.tvResumeBtn).performClick()
        pump { state is RunningState.State.RUNNING }
    }

    // ---- job 10 ----

    @Test
    fun manualRecordingScreenCountsLiveCoughsAndStops() {
        // Without allDay, home does not start tracking on its own; the logo opens the timed
        // recording screen.
        agreedUser(allDay = false)
        val home = home()
        home.findViewById<View>(R.id.ivHomeFragmentLogo).performClick()
        idle()
        assertEquals(R.id.recordingFragment, home.destination())
        // The screen counts down from 3 before it starts tracking; four seconds of looper time
        // carries it past the countdown.
        assertEquals("3", home.findViewById<TextView>(R.id.tvRecordingFragmentCounter).text.toString())
        // The countdown runs on the main looper's clock, which only idleFor advances.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        pump { state is RunningState.State.RUNNING }

        // The live coughs page counts the coughs detected since the start. The detector dates a cough from the
        // fragment's end time, so the fragment (its cough near its end) is handed over a few seconds in.
        home.findViewById<ViewPager2>(R.id.vpRecordingFragmentPages).setCurrentItem(1, false)
        // A real wall-clock wait, not looper time, before the fragment is handed over.
        Thread.sleep(3_000)
        // Puts the single tone at 28.0 to 28.4 seconds, near the end of the 30-second fragment.
        mic.feed(fragment(bursts = 1, firstSecond = 28))
        pump(60_000) { home.findViewById<TextView>(R.id.tvRecordingCounterTitle)?.text?.toString() == "1" }

        home.findViewById<View>(R.id.mbRecordingFragmentStop).performClick()
        // Confirms the stop in the alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.hyfeAlertPositiveButton).performClick()
        pump { state == RunningState.State.STOPPED && home.destination() == R.id.homeFragment }

        // The service stopped itself and is destroyed, as Android does; a second recording starts afresh.
        pump { shadowOf(service!!.get()).isStoppedBySelf }
        service!!.destroy()
        // Once it is null, deliver builds a new service for the next start intent, as it did for
        // the first.
        service = null
        // Destroying the service returns the shared state to UNINITIALIZED, the value device()
        // also starts from.
        pump { state == RunningState.State.UNINITIALIZED }
        home.findViewById<View>(R.id.ivHomeFragmentLogo).performClick()
        idle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        pump { state is RunningState.State.RUNNING }
        // The second run has to land on the recording screen just as the first did.
        assertEquals(R.id.recordingFragment, home.destination())
    }

    // ---- job 11 ----

    @Test
    fun keepAliveWorkerAndBootRestartTrackingAndRearmAlarms() {
        // The restart flag lets the worker and the boot receiver bring tracking back. The bed-time
        // flag is what makes the two alarms counted at the end.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("sp_key_should_restart_service", true)
            .putBoolean("key_sp_bed_time_enabled", true)
            .commit()

        // The worker, as the service schedules it, restarts a service that should run and doesn't.
        CoughTrackingServiceStarterWorker.startScheduled(app)
        // pump also delivers the start intent the worker sent.
        pump { state is RunningState.State.RUNNING }
        CoughTrackingService.stop(app)
        pump { state is RunningState.State.STOPPED }
        // The stop cleared the restart flag, as the stop test checks, so it is set again before
        // the boot broadcast.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sp_key_should_restart_service", true).commit()

        // After a reboot: tracking restarts, the bed-time and wake-up alarms are set again.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        pump { state is RunningState.State.RUNNING }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        // One bed-time alarm and one wake-up alarm.
        assertEquals(2, alarms.size)
    }

    // ---- job 12 ----

    @Test
    fun backloggedFragmentsAreSyncedFromHome() {
        // Leaves one fragment with two tones waiting in the local table while on mobile data.
        recordIntoBacklog(bursts = 2)
        // Stops tracking so that home's upload worker, not the service, handles the backlog.
        CoughTrackingService.stop(app)
        pump { state == RunningState.State.STOPPED }

        // On Wi-Fi, home's upload worker uploads the backlog, counts its coughs, clears it, and the banner says so.
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // allDay false keeps home from starting tracking again while the backlog is synced.
        agreedUser(allDay = false)
        val banner = home().findViewById<View>(R.id.ossvFragmentHomeUnprocessedSounds)
        val processed = app.getString(R.string.backlogged_sounds_processed)
        // Latched: the "processed" message may show only briefly, so one sighting during the wait
        // is enough, and the wait also needs the table to be empty.
        var saidProcessed = false
        pump(60_000) {
            saidProcessed = saidProcessed || (banner.visibility == View.VISIBLE &&
                banner.findViewById<TextView>(R.id.tvLayoutOfflineSyncMessage).text.toString() == processed)
            saidProcessed && storedFragments() == 0L
        }
        // Both tones from the backlogged fragment end up as sound documents.
        assertEquals(2, sounds.get().result.size())
    }

    @Test
    fun connectionStateFollowsAnOrdinaryNetwork() {
        val states = mutableListOf<NetworkState>()
        val scope = MainScope()
        // Every NetworkState the provider's flow emits is appended on the main thread.
        scope.launch { IConnectivityManager.createProvider(app).connectionStateFlow.collect { states += it } }
        // The first emission reflects the cellular network set in device().
        pump { states.isNotEmpty() }
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // Only the latest state has to report Wi-Fi; earlier ones stay in the list.
        pump { states.last().isWifiConnected() }
        // Ends the collection so it does not run on after the test.
        scope.cancel()
    }

    @Test
    fun wifiOnlyKeepsFragmentsAndLowBatteryPausesUntilCharged() {
        // With "Wi-Fi only" on and the device on mobile data, the fragment is stored but nothing
        // is uploaded.
        recordIntoBacklog(bursts = 1)
        assertEquals(0, sounds.get().result.size())

        // A sticky broadcast also reaches receivers registered after it is sent. Level 4 on a
        // scale of 100 is 4 percent, which pauses tracking.
        app.sendStickyBroadcast(battery(4))
        pump { state is RunningState.State.BATTERY_PAUSED }
        // The test expects 5 percent to leave tracking paused while 40 percent resumes it, so
        // resuming needs more charge than 5 percent.
        app.sendStickyBroadcast(battery(5))
        idle()
        assertTrue(state is RunningState.State.BATTERY_PAUSED)
        app.sendStickyBroadcast(battery(40))
        pump { state is RunningState.State.RUNNING }
    }

    // ---- helpers ----

    /** Starts the service from the intents the app sent, as Android would, and delivers each command. */
    private fun deliverStartedServices() {
        // Drains until nextStartedService returns null. Intents for other services are taken off
        // the queue and dropped.
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == CoughTrackingService::class.java.name) deliver(intent)
        }
    }

    private fun deliver(intent: Intent) {
        // The first intent builds and creates the service. Later ones go to the same controller,
        // so one service instance receives every command.
        val controller = service ?: Robolectric.buildService(CoughTrackingService::class.java, intent).create()
            .also { service = it }
        // withIntent sets the intent that onStartCommand receives. The flags are 0, and the start
        // id increases with each command.
        controller.withIntent(intent).startCommand(0, ++startId)
    }

    /** waitUntil, delivering the service commands the app sends meanwhile. */
    private fun pump(timeoutMs: Long = 10_000, condition: () -> Boolean) = try {
        // Delivering before each check lets commands caused by the previous step, such as a click
        // or a broadcast, reach the service within the same wait.
        waitUntil(timeoutMs) {
            deliverStartedServices()
            condition()
        }
    } catch (e: IllegalStateException) {
        // Rethrows with the tracking state, the local fragment count and the upload worker's
        // status added, keeping the original exception as the cause.
        throw IllegalStateException("${e.message}; state=$state rows=${storedFragments()} sync=${com.dradavia.util.work.upload.SamplesUploadWorker.uploadingStatusFlow.value}", e)
    }

    /** Tracks on mobile data with "Wi-Fi only" until one fragment is recorded: it waits in the backlog. */
    private fun recordIntoBacklog(bursts: Int) {
        // "Wi-Fi only" on, while device() has left the test on mobile data.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_sp_use_wifi", true).commit()
        CoughTrackingService.startForeground(app)
        pump { state is RunningState.State.RUNNING }
        mic.feed(fragment(bursts))
        // Exactly one row: the single 30-second fragment that was fed.
        pump(60_000) { storedFragments() == 1L }
    }

    /**
     * Kept in activities so teardown destroys it.
     */
    private fun home(): MainActivity = launch().also { activities += it }.get()

    private fun agreedUser(allDay: Boolean) {
        // Marks onboarding steps as done so the launch reaches home; allDay goes into the
        // experimental flag.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("Logged", true)
            .putBoolean("key_sp_is_agreement_complete", true)
            .putBoolean("key_sp_is_calibration_complete", true)
            .putBoolean("key_sp_experimental_enabled", allDay)
            .putBoolean("key_sp_location_permission_requested", true)
            .putBoolean("key_sp_is_schedule_reminders_showed", true)
            .putBoolean("key_sp_research_permission_requested", true)
            .commit()
        // Gives home a user document to read, with research permission set to false.
        FirebaseFirestore.getInstance().collection("user_sounds").document(uid)
            .set(mapOf("research_permission_granted" to false))
    }

    private fun network(transport: Int) {
        // A capabilities object starts empty and holds only what is added below.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // WorkManager's "connected" constraint also wants a validated network.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // As on a device, Wi-Fi and mobile data are not VCN-managed, which a plain internet request asks for.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED)
        // Replaces the capabilities of the active network, so a switch from cellular to Wi-Fi
        // changes its transport rather than adding a second network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /**
     * Level and scale make a percentage: battery(40) reads as 40 of 100.
     */
    private fun battery(level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)

    /**
     * Counts rows in the local audio table by opening the database read-only and closing it on
     * every call.
     */
    private fun storedFragments(): Long {
        val file = app.getDatabasePath(Database.NAME)
        // Before the app has created its database, there are no fragments.
        if (!file.exists()) return 0
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
            try {
                DatabaseUtils.queryNumEntries(it, "audio")
            } catch (e: SQLiteException) {
                // A database file without the audio table also counts as 0.
                0L
            }
        }
    }

    /** Thirty seconds of 44.1 kHz 16-bit mono: quiet noise with [bursts] loud 0.4 s tones, seven seconds apart. */
    private fun fragment(bursts: Int, firstSecond: Int = 3): ByteArray {
        // 44,100 samples per second for 30 seconds at 2 bytes each gives 2,646,000 bytes.
        val rate = 44_100
        // Seeded by the burst count, so the same call always yields the same noise.
        val random = Random(bursts.toLong())
        // Little-endian 16-bit PCM, the byte order AudioRecord data uses on Android.
        val buffer = ByteBuffer.allocate(rate * 30 * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until rate * 30) {
            val second = i.toDouble() / rate
            // Tone k runs from firstSecond + 7k for 0.4 s. With the default 3 and three bursts,
            // that means 3.0, 10.0 and 17.0 seconds.
            val burst = (0 until bursts).any { second >= firstSecond + it * 7 && second < firstSecond + 0.4 + it * 7 }
            // Noise falls between −30 and +30, so tone plus noise stays within ±10,030 and fits in
            // a short.
            val noise = random.nextInt(61) - 30
            // A 1 kHz sine with an amplitude of 10,000.
            val tone = if (burst) (10_000 * sin(2 * PI * 1000 * second)).toInt() else 0
            buffer.putShort((tone + noise).toShort())
        }
        return buffer.array()
    }

    /**
     * The nav host's primary navigation fragment is the destination currently shown.
     */
    private fun MainActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Fails unless home is the current destination, so later lookups by tag search home's own
     * child fragments.
     */
    private fun MainActivity.home(): Fragment = current().also { assertEquals(R.id.homeFragment, destination()) }

    /**
     * Dialogs are looked up by their class name used as the tag; the !! fails if none is showing.
     */
    private fun <T : DialogFragment> MainActivity.dialog(type: Class<T>): T =
        type.cast(home().childFragmentManager.findFragmentByTag(type.name)!!)

    /**
     * Runs frames first so the sheet's view exists before requireView.
     */
    private fun MainActivity.sheet(): View = settle().let { dialog(PauseServiceFragment::class.java).requireView() }

    /** Runs the main looper a few frames on (the choreographer is paused in the pause test). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
