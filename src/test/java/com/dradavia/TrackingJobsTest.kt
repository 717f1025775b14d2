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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dradavia.data.datasource.local.database.Database
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.main.fragments.home.dialogs.CoughTrackingStoppedDialog
import com.dradavia.presentation.main.fragments.pause.PauseServiceFragment
import com.dradavia.presentation.main.fragments.recording.pages.RecordingCoughsPageFragment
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
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Jobs 8–12: 24/7 tracking, pause/resume/stop, the timed recording screen, keep-alive and boot, backlog sync. */
@RunWith(RobolectricTestRunner::class)
class TrackingJobsTest : AppTestBase() {

    /** The microphone: serves the PCM fed to it, and blocks (as a quiet room would keep it waiting) until fed. */
    private class FakeMic : ShadowAudioRecord.AudioRecordSource {
        private val chunks = LinkedBlockingQueue<ByteArray>()
        private var current: ByteBuffer? = null

        fun feed(pcm: ByteArray) = chunks.put(pcm)

        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            var read = 0
            while (read < size) {
                val chunk = current?.takeIf { it.hasRemaining() } ?: try {
                    chunks.poll(50, TimeUnit.MILLISECONDS)?.let { ByteBuffer.wrap(it) }.also { current = it }
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                    null
                }
                if (chunk == null) {
                    if (Thread.currentThread().isInterrupted) return read
                    continue
                }
                val n = minOf(size - read, chunk.remaining())
                chunk.get(data, offset + read, n)
                read += n
            }
            return read
        }
    }

    private val mic = FakeMic()
    private var service: ServiceController<CoughTrackingService>? = null
    private var startId = 0
    private val activities = mutableListOf<ActivityController<MainActivity>>()

    private val uid = "u1"
    private val sounds get() = FirebaseFirestore.getInstance().collection("user_sounds").document(uid).collection("sounds")
    private val sessions get() = FirebaseFirestore.getInstance().collection("user_sounds").document(uid).collection("sessions")
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val notifications get() = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val state get() = CoughTrackingService.runningStateData.value?.state

    @Before
    fun device() {
        ShadowAudioRecord.setSource(mic)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        shadowOf(app.getSystemService(Context.BATTERY_SERVICE) as BatteryManager)
            .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        signIn(uid)
        // The tracking state lives in the service's companion: start each test as a fresh process does.
        (CoughTrackingService::class.java.getDeclaredField("mutableRunningStateData").apply { isAccessible = true }
            .get(null) as androidx.lifecycle.MutableLiveData<RunningState>).value = RunningState(RunningState.State.UNINITIALIZED)
        // WorkManager and the start-up entry keep their first instance for the whole run: bind a fresh one to this test's app.
        val configuration = Configuration.Builder().build()
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, configuration, WorkManagerTaskExecutor(configuration.taskExecutor)))
    }

    @After
    fun stopTracking() {
        if (service != null && CoughTrackingService.runningStateData.value?.state !is RunningState.State.STOPPED) {
            CoughTrackingService.stop(app)
            pump { state is RunningState.State.STOPPED }
        }
        service?.destroy()
        activities.forEach { it.pause().stop().destroy() }
        ShadowAudioRecord.clearSource()
    }

    // ---- job 8 ----

    @Test
    fun trackingRecordsUploadsAndCountsCoughs() {
        CoughTrackingService.startForeground(app)
        pump { state is RunningState.State.RUNNING }
        val sessionId = (state as RunningState.State.RUNNING).sessionId
        assertEquals(1, shadowOf(service!!.get()).lastForegroundNotificationId)

        mic.feed(fragment(bursts = 3))

        pump(60_000) { sounds.get().result.size() == 3 }
        assertTrue(sounds.get().result.documents.all { it.getBoolean("is_cough") == true })
        val uploaded = File(FirebaseStorage.storageDir, "samples/$uid").listFiles().orEmpty()
        assertTrue(uploaded.any { it.name.startsWith("sample-") && it.name.endsWith(".m4a") })
        pump { storedFragments() == 0L }
        val session = sessions.document(sessionId).get().result
        assertTrue(session.getLong("recording_start_time")!! > 0)
        assertEquals(false, session.getBoolean("is_session_finished"))

        // The heartbeat follows every ten minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        pump { sessions.document(sessionId).get().result.getLong("latest_heartbeat_time")!! > session.getLong("recording_start_time")!! }
    }

    // ---- job 9 ----

    @Test
    fun keepAliveWorkerAndBootRestartTrackingAndRearmAlarms() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("sp_key_should_restart_service", true)
            .putBoolean("key_sp_bed_time_enabled", true)
            .commit()

        // The worker, as the service schedules it, restarts a service that should run and doesn't.
        CoughTrackingServiceStarterWorker.startScheduled(app)
        pump { state is RunningState.State.RUNNING }
        CoughTrackingService.stop(app)
        pump { state is RunningState.State.STOPPED }
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sp_key_should_restart_service", true).commit()

        // After a reboot: tracking restarts, the bed-time and wake-up alarms are set again.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        pump { state is RunningState.State.RUNNING }
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(2, alarms.size)
    }

    // ---- job 12 ----

    @Test
    fun wifiOnlyKeepsFragmentsAndLowBatteryPausesUntilCharged() {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("key_sp_use_wifi", true).commit()
        CoughTrackingService.startForeground(app)
        pump { state is RunningState.State.RUNNING }
        mic.feed(fragment(bursts = 1))
        pump(60_000) { storedFragments() == 1L }
        assertEquals(0, sounds.get().result.size())

        app.sendStickyBroadcast(battery(4))
        pump { state is RunningState.State.BATTERY_PAUSED }
        app.sendStickyBroadcast(battery(5))
        idle()
        assertTrue(state is RunningState.State.BATTERY_PAUSED)
        app.sendStickyBroadcast(battery(40))
        pump { state is RunningState.State.RUNNING }
    }

    // ---- helpers ----

    /** Starts the service from the intents the app sent, as Android would, and delivers each command. */
    private fun deliverStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == CoughTrackingService::class.java.name) deliver(intent)
        }
    }

    private fun deliver(intent: Intent) {
        val controller = service ?: Robolectric.buildService(CoughTrackingService::class.java, intent).create()
            .also { service = it }
        controller.withIntent(intent).startCommand(0, ++startId)
    }

    /** waitUntil, delivering the service commands the app sends meanwhile. */
    private fun pump(timeoutMs: Long = 10_000, condition: () -> Boolean) = try {
        waitUntil(timeoutMs) {
            deliverStartedServices()
            condition()
        }
    } catch (e: IllegalStateException) {
        throw IllegalStateException("${e.message}; state=$state rows=${storedFragments()} sync=${com.dradavia.util.work.upload.SamplesUploadWorker.uploadingStatusFlow.value}", e)
    }

    private fun home(): MainActivity = launch().also { activities += it }.get()

    private fun agreedUser(allDay: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean("Logged", true)
            .putBoolean("key_sp_is_agreement_complete", true)
            .putBoolean("key_sp_is_calibration_complete", true)
            .putBoolean("key_sp_experimental_enabled", allDay)
            .putBoolean("key_sp_location_permission_requested", true)
            .putBoolean("key_sp_is_schedule_reminders_showed", true)
            .putBoolean("key_sp_research_permission_requested", true)
            .commit()
        FirebaseFirestore.getInstance().collection("user_sounds").document(uid)
            .set(mapOf("research_permission_granted" to false))
    }

    private fun network(transport: Int) {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(transport)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // WorkManager's "connected" constraint also wants a validated network.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    private fun battery(level: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level)
        .putExtra(BatteryManager.EXTRA_SCALE, 100)

    private fun storedFragments(): Long {
        val file = app.getDatabasePath(Database.NAME)
        if (!file.exists()) return 0
        return SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use {
            try {
                DatabaseUtils.queryNumEntries(it, "audio")
            } catch (e: SQLiteException) {
                0L
            }
        }
    }

    /** Thirty seconds of 44.1 kHz 16-bit mono: quiet noise with [bursts] loud 0.4 s tones, seven seconds apart. */
    private fun fragment(bursts: Int): ByteArray {
        val rate = 44_100
        val random = Random(bursts.toLong())
        val buffer = ByteBuffer.allocate(rate * 30 * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until rate * 30) {
            val second = i.toDouble() / rate
            val burst = (0 until bursts).any { second >= 3 + it * 7 && second < 3.4 + it * 7 }
            val noise = random.nextInt(61) - 30
            val tone = if (burst) (10_000 * sin(2 * PI * 1000 * second)).toInt() else 0
            buffer.putShort((tone + noise).toShort())
        }
        return buffer.array()
    }

    private fun MainActivity.current(): Fragment =
        supportFragmentManager.findFragmentById(R.id.fMainActivityNavHost)!!.childFragmentManager.primaryNavigationFragment!!

    private fun MainActivity.home(): Fragment = current().also { assertEquals(R.id.homeFragment, destination()) }
}
