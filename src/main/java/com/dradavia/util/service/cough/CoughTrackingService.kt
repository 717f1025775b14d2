/*
 * Runs cough tracking as a foreground service that records audio in fragments on an
 * AudioRecordThread and passes each finished fragment to ProcessRecordedAudioUseCase. Callers
 * control it only through intents with a command extra, sent by the companion's controller methods
 * or by notification buttons, and onStartCommand turns each command into a start, pause, mute,
 * interrupt or stop. The running state lives in a companion-level LiveData, so the is* checks and
 * currentSessionId read one shared value. Every stop path goes through onRecordingCanceled, which
 * ends the heartbeat loop, closes the session and publishes the new state.
 */
package com.dradavia.util.service.cough

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioDeviceInfo
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.dradavia.R
import com.dradavia.di.qualifiers.BluetoothRecordingDeviceRouterQualifier
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAnalyticsDataRepository
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.domain.usecase.audioprocessing.ProcessRecordedAudioUseCase
import com.dradavia.presentation.main.MainActivity
import com.dradavia.presentation.mapper.toEntityCompat
import com.dradavia.util.analytics.AnalyticEvent
import com.dradavia.util.analytics.AnalyticsHelper
import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.battery.IBatteryUtil
import com.dradavia.util.extension.addFlagWithImmutable
import com.dradavia.util.extension.format
import com.dradavia.util.extension.getCurrentTimestamp
import com.dradavia.util.extension.isPermissionGranted
import com.dradavia.util.extension.launchIfActive
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.loge
import com.dradavia.util.notification.ChannelModel
import com.dradavia.util.notification.NotificationUtils
import com.dradavia.util.periphery.audiorouting.AudioRecordingDeviceRouter
import com.dradavia.util.provider.path.IAudioPathProvider
import com.dradavia.util.record.audio.AudioParams
import com.dradavia.util.record.audio.AudioRecordThread
import com.dradavia.util.record.silence.ISilenceManager
import com.dradavia.util.work.cough.CoughTrackingServiceStarterWorker
import dagger.android.AndroidInjection
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The service is its own AudioRecordThread listener, so recorded fragments and recording errors
 * both come back to this instance.
 */
class CoughTrackingService : LifecycleService(), AudioRecordThread.AudioRecordListener {
    /* * * * * Inject fields * * * * */
    @Inject
    @Named("DefaultAudioPathProvider")
    lateinit var audioPathProvider: IAudioPathProvider

    @Inject
    lateinit var batteryUtil: IBatteryUtil

    @Inject
    protected lateinit var processRecordedAudioUseCase: ProcessRecordedAudioUseCase

    @Inject
    protected lateinit var sp: IPreferences

    @Inject
    protected lateinit var analyticsHelper: IAnalyticsHelper

    @Inject
    protected lateinit var silenceManager: ISilenceManager

    @Inject
    protected lateinit var appAnalyticsRepository: IAnalyticsDataRepository

    @Inject
    protected lateinit var userRepository: IUserRepository

    /**
     * Started in onCreate and again on each new session in handleStartCommand; stopped only in
     * onDestroy.
     */
    @Inject
    @BluetoothRecordingDeviceRouterQualifier
    protected lateinit var recordingDeviceRouter: AudioRecordingDeviceRouter

    /* * * * * Self fields * * * * */
    private val wakeLock: PowerManager.WakeLock by lazy {
        // Created on first use, which is the acquire in onCreate; a partial wake lock keeps the
        // CPU running with the screen off and is held with no timeout until onDestroy releases it.
        val powerManager = getSystemService(POWER_SERVICE) as PowerManager

        powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG)
    }
    private val manager: NotificationManager by lazy {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Holds only the newest recording thread; startRecordingThread interrupts the previous one
     * before replacing it, and onRecordingCanceled interrupts it for every reason except MUTED.
     */
    private var recordThread: AudioRecordThread? = null

    // Periodically reports the heart beat of the running recording session
    private var heartBeatJob: Job? = null

    // Pending (possibly delayed) start of the recording
    internal var pauseJob: Job? = null

    /* * * * * Lifecycle methods * * * * */
    override fun onCreate() {
        // Injection runs before super.onCreate so every injected field is set before the lifecycle
        // work below uses it.
        AndroidInjection.inject(this)
        super.onCreate()

        TAG.logd("onCreate", true)

        wakeLock.acquire()

        // Going foreground here, before any command is handled, satisfies callers that start the
        // service with startForegroundService.
        handleStartForeground()

        subscribeBatteryUpdate()

        recordingDeviceRouter.onStart()

        // The silence manager is observed only on Android 12 (S) and newer; on older devices
        // silence never triggers mute or resume from here.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) initSilenceManager()
    }

    private fun initSilenceManager() {
        silenceManager.observe(
            this as LifecycleOwner,
            object : ISilenceManager.OnSilenceChangedListener {
                override fun onStateChanged(isSilent: Boolean) {
                    // Only two transitions exist: a muted session resumes when sound returns, and
                    // a running one mutes when silence starts; paused, stopped, interrupted and
                    // battery-paused states ignore silence changes.
                    when {
                        isMuted() && !isSilent -> resume(applicationContext)

                        isRunning() && isSilent -> mute(applicationContext)
                    }
                }
            }
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        TAG.logd(
            "onStartCommand: \nstartId = " + startId + ", " +
                "\nintent?.extras = " + intent?.extras?.keySet()?.map {
                intent.extras?.get(it)
            }?.joinToString(", "),
            true
        )

        // A missing intent or a missing extra gives null here, which the null branch below treats
        // as a start.
        val command = intent?.getStringExtra(EXTRA_KEY_COMMAND)

        TAG.logd("onStartCommand: command = $command", true)

        when (command) {
            // An interrupt pauses with no resume delay, so the session stays interrupted until a
            // START command arrives, for example from cancelInterruption or the notification's
            // resume button.
            EXTRA_COMMAND_INTERRUPT -> handlePauseCommand(
                pauseState = RunningState.State.INTERRUPTED
            )

            // Muting goes through the same pause path, but onRecordingCanceled leaves the
            // recording thread running for MUTED.
            EXTRA_COMMAND_MUTE_RECORDING -> handlePauseCommand(
                pauseState = RunningState.State.MUTED
            )

            EXTRA_COMMAND_START_RECORDING -> startRecording()

            // Each timed pause logs to both analytics APIs and then schedules its own restart: the
            // pause type's pauseTime becomes resumeDelay, so startRecording waits that long before
            // calling handleStartCommand.
            EXTRA_COMMAND_PAUSE_RECORDING_1_H ->
                RunningState.State.PAUSED(pauseType = PauseType.PauseType1Hour()).also {
                    analyticsHelper.logEvent(AnalyticEvent.PauseFor1hour)
                    analyticsHelper.logEvent(AnalyticsHelper.Event.PAUSE_COUGH_TRACKING_FOR_1_HOUR)
                    handlePauseCommand(
                        resumeDelay = it.pauseType.pauseTime,
                        pauseState = it
                    )
                }

            EXTRA_COMMAND_PAUSE_RECORDING_3_H ->
                RunningState.State.PAUSED(pauseType = PauseType.PauseType3Hours()).also {
                    analyticsHelper.logEvent(AnalyticEvent.PauseFor3hours)
                    analyticsHelper.logEvent(AnalyticsHelper.Event.PAUSE_COUGH_TRACKING_FOR_3_HOURS)
                    handlePauseCommand(
                        resumeDelay = it.pauseType.pauseTime,
                        pauseState = it
                    )
                }

            EXTRA_COMMAND_PAUSE_RECORDING_15_MIN ->
                RunningState.State.PAUSED(pauseType = PauseType.PauseType15Min()).also {
                    analyticsHelper.logEvent(AnalyticsHelper.Event.PAUSE_COUGH_TRACKING_FOR_15_MIN)
                    analyticsHelper.logEvent(AnalyticEvent.PauseFor15min)
                    handlePauseCommand(
                        resumeDelay = it.pauseType.pauseTime,
                        pauseState = it
                    )
                }

            // A permanent pause uses the default PAUSED state with resumeDelay 0, which cancels
            // any pending delayed start instead of scheduling one.
            EXTRA_COMMAND_PAUSE_RECORDING_PERMANENTLY -> handlePauseCommand()

            EXTRA_COMMAND_STOP_RECORDING -> handleStopCommand()

            // START_STICKY lets the system recreate the service after it is killed and call
            // onStartCommand with a null intent, which lands here and starts recording again.
            null -> startRecording()
        }

        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        // If the task is removed while a session runs, CoughTrackingServiceStarterWorker is
        // scheduled; paused, muted or stopped sessions schedule nothing here.
        val isRunning = isRunning()

        TAG.logd("onTaskRemoved: isRunning = $isRunning", true)

        if (isRunning) CoughTrackingServiceStarterWorker.startScheduled(applicationContext)

        super.onTaskRemoved(rootIntent)
    }

    override fun onDestroy() {
        super.onDestroy()

        TAG.logd("onDestroy", true)

        // The device router is stopped and the battery subscription dropped before the state
        // reset, and the wake lock is released last.
        recordingDeviceRouter.onStop()
        batteryUtil.unsubscribeFromBatteryLevel()
        // lifecycleScope is cancelled by super.onDestroy(), so the reset runs outside it.
        GlobalScope.launch {
            onRecordingCanceled(RunningState(RunningState.State.UNINITIALIZED))
        }
        wakeLock.release()
    }

    /* * * * * Implementation methods * * * * */
    override fun onAudioFragmentRecorded(
        recordThread: AudioRecordThread,
        path: String,
        recordingDevice: AudioDeviceInfo?
    ) = startAudioProcessing(path, getCurrentTimestamp(), recordingDevice)

    override fun onAudioRecordingError() {
        TAG.loge("onAudioRecordingError: currentRecordThread = ${recordThread?.id}", true)
        // The session ends as STOPPED first, then the notification is replaced: with RECORD_AUDIO
        // still granted it offers the resume action, otherwise its action opens MainActivity
        // instead of resuming.
        lifecycleScope.launchIfActive {
            onRecordingCanceled(RunningState(RunningState.State.STOPPED))

            if (applicationContext.isPermissionGranted(Manifest.permission.RECORD_AUDIO)) {
                setInterruptedState()
            } else {
                setNoRecordingPermissionState()
            }
        }
    }

    /* * * * * Self methods * * * * */
    private fun setRunningState(
        state: RunningState,
        postThreadSafe: Boolean = false
    ) {
        // LiveData.setValue must run on the main thread, which onRecordingCanceled guarantees by
        // switching to Dispatchers.Main; postValue can be called from any thread and delivers the
        // value later on the main thread.
        when (postThreadSafe) {
            true -> mutableRunningStateData.postValue(state)

            else -> mutableRunningStateData.value = state
        }
    }

    /**
     * Reuses NOTIFICATION_ID, so this paused-style notification replaces the foreground one, and
     * its default action sends the START command.
     */
    private fun setInterruptedState() = manager.notify(
        NOTIFICATION_ID,
        createPausedNotification(
            resources.getString(
                R.string.cough_tracking_service_notification_title
            ),
            resources.getString(
                R.string.cough_tracking_service_interrupted_msg
            )
        )
    )

    /**
     * Same title and text as the interrupted notification, but the action is the open-app intent
     * rather than the resume command.
     */
    private fun setNoRecordingPermissionState() = manager.notify(
        NOTIFICATION_ID,
        createPausedNotification(
            resources.getString(
                R.string.cough_tracking_service_notification_title
            ),
            resources.getString(
                R.string.cough_tracking_service_interrupted_msg
            ),
            createOpenAppIntent()
        )
    )

    /**
     * Has no effect while a session is RUNNING, so repeated start commands never create a second
     * session, thread or heartbeat loop.
     */
    internal fun handleStartCommand() = TAG.logd(
        "handleStartCommand executing, runningStateData.value?.state = " +
            runningStateData.value?.state,
        true
    ).run {
        if (!isRunning()) {
            if (isPaused()) {
                analyticsHelper.logEvent(AnalyticEvent.RecordingResumedAfterPause)
            }

            // When this runs inside the pauseJob coroutine started by startRecording, this cancels
            // that same job; the steps below do not suspend, so they still run.
            pauseJob?.cancel()
            val currentTimestamp = getCurrentTimestamp()
            // Each start creates a new session UUID, and both the RUNNING state and the heartbeat
            // records are keyed by it.
            val currentUUID = UUID.randomUUID().toString()
            setRunningState(
                RunningState(
                    state = RunningState.State.RUNNING(currentUUID),
                    startTime = currentTimestamp
                )
            )
            TAG.logd(
                "startRecording::" +
                    "session = $currentUUID, " +
                    "time = ${currentTimestamp.format("MMM dd HH:mm:ss")}, " +
                    "serviceInstance = ${this@CoughTrackingService}",
                true
            )
            analyticsHelper.logEvent(AnalyticsHelper.Event.START_247_COUGH_TRACKING)

            // Flags in preferences that the service should be restarted; handleStopCommand sets it
            // back to false.
            sp.restartRecordingService = true
            manager.notify(NOTIFICATION_ID, createRunningNotification())
            // The heartbeat gets the same UUID and timestamp stored in the RUNNING state, so its
            // start record and the final heartbeat from onRecordingCanceled describe one session.
            scheduleHeartBeat(currentUUID, currentTimestamp)
            updateUserTimezone()
            startRecordingThread()
            recordingDeviceRouter.onStart()
            CoughTrackingServiceStarterWorker.startScheduled(applicationContext)
        }
    }

    /**
     * Used both by commands and by the battery observer with BATTERY_PAUSED; the state change and
     * teardown happen in onRecordingCanceled inside a coroutine, while the paused notification is
     * posted directly here.
     */
    private fun pauseRecording(pauseState: RunningState.State) {
        TAG.logd("pauseRecording", true)

        lifecycleScope.launchIfActive { onRecordingCanceled(RunningState(pauseState)) }

        manager.notify(
            NOTIFICATION_ID,
            createPausedNotification(
                resources.getString(
                    R.string.cough_tracking_service_notification_title
                ),
                resources.getString(
                    R.string.cough_tracking_service_paused_notification_msg
                )
            )
        )

        TAG.logd("pauseRecording recordThread?.interrupt() (" + recordThread?.id + ") ", true)
    }

    /**
     * Every start goes through pauseJob, and cancelling it first keeps only the newest request: a
     * 3-hour pause followed by a 15-minute pause leaves only the 15-minute restart pending.
     */
    private fun startRecording(startDelay: Long = 0) = TAG.logd(
        "startRecording called (startDelay = $startDelay)",
        true
    ).run {
        pauseJob?.cancel()
        pauseJob = lifecycleScope.launch {
            delay(startDelay)
            handleStartCommand()
        }
    }

    /**
     * Shared teardown for pause, mute, interrupt, stop, error and destroy; it runs on the main
     * thread so setRunningState can set the LiveData directly.
     */
    internal suspend fun onRecordingCanceled(reasonState: RunningState) = withContext(
        Dispatchers.Main
    ) {
        heartBeatJob?.cancel()
        heartBeatJob = null

        // A MUTED reason keeps the recording thread alive, so fragments can still be recorded and
        // processed while muted.
        if (reasonState.state != RunningState.State.MUTED) {
            recordThread?.interrupt()
        }
        // A timed pause keeps the delayed start that handlePauseCommand has just scheduled.
        if (reasonState.state !is RunningState.State.PAUSED) pauseJob?.cancel()
        // Logged on every call, including when no session is running, such as the reset in
        // onDestroy after a stop.
        analyticsHelper.logEvent(AnalyticsHelper.Event.STOP_247_COUGH_TRACKING)
        (if (currentSessionId == SESSION_ID_NONE) null else currentSessionId)?.also {
            sendHeartBeat(it, true)
        }
        setRunningState(reasonState)
    }

    private fun handlePauseCommand(
        resumeDelay: Long = 0,
        pauseState: RunningState.State = RunningState.State.PAUSED()
    ) = TAG.logd("handlePauseCommand", true).run {
        // The pause runs before any restart is scheduled, so a timed pause's new pauseJob is set
        // only after the cancellation coroutine has been launched.
        pauseRecording(pauseState)

        if (resumeDelay > 0) startRecording(resumeDelay) else pauseJob?.cancel()
    }

    /**
     * Cancels the starter worker and clears the restart flag first, then calls stopSelf only after
     * onRecordingCanceled has returned, so the final heartbeat and the STOPPED state are already
     * set when onDestroy runs.
     */
    private fun handleStopCommand() = TAG.logd("handleStopCommand", true).run {
        CoughTrackingServiceStarterWorker.cancel(applicationContext)
        sp.restartRecordingService = false
        lifecycleScope.launch {
            onRecordingCanceled(RunningState(RunningState.State.STOPPED))
            stopSelf()
        }
    }

    /**
     * The notification is also posted through the manager under NOTIFICATION_ID, the id every
     * later notify call uses to switch between running and paused content.
     */
    private fun handleStartForeground() = createRunningNotification().also {
        startForeground(NOTIFICATION_ID, it)
        manager.notify(NOTIFICATION_ID, it)
    }

    /**
     * FLAG_UPDATE_CURRENT makes a later call with the same request code update the existing
     * PendingIntent instead of creating another.
     */
    private fun createOpenAppIntent(): PendingIntent {
        val appIntent = Intent(this, MainActivity::class.java)

        return PendingIntent.getActivity(
            this,
            NOTIFICATION_ID,
            appIntent,
            addFlagWithImmutable(
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }

    /**
     * PendingIntent matching ignores extras, so the distinct request codes (8192 to 8195) keep the
     * pause and resume buttons from replacing one another's command.
     */
    private fun createButtonActionIntent(
        requestCode: Int,
        setExtra: (Intent.() -> Unit)? = null
    ): PendingIntent = Intent(this, CoughTrackingService::class.java)
        .apply { setExtra?.invoke(this) }
        .let {
            PendingIntent.getService(
                this,
                requestCode,
                it,
                addFlagWithImmutable()
            )
        }

    /* * * * * * * * * Cough Tracking * * * * * * * * */
    private fun startRecordingThread() {
        TAG.logd(
            "startRecordingThread is called, " +
                "recordThread?.isInterrupted=${recordThread?.isInterrupted}",
            true
        )

        // The check is true only when a thread exists and has not been interrupted yet; a null
        // thread skips straight to creating a new one.
        if (recordThread?.isInterrupted == false) {
            try {
                TAG.logd(
                    "startRecordingThread is called, " +
                        "recordThread?.interrupt() (" + recordThread?.id + ")",
                    true
                )
                recordThread?.interrupt()
            } catch (e: Exception) {
                loge(e)
            }
        }

        // Each thread writes to the raw audio path in fragments of AUDIO_FRAGMENT_DURATION and
        // calls back into this service when a fragment is done or recording fails.
        AudioRecordThread(
            audioPathProvider.getRawAudioPath(),
            AudioParams(duration = AUDIO_FRAGMENT_DURATION),
            this
        ).also {
            TAG.logd(
                "startRecordingThread AudioRecordThread created. recordThread.id = ${it.id}",
                true
            )
            recordThread = it
        }.start()
    }

    /**
     * Each fragment is processed in its own lifecycleScope coroutine, so processing still running
     * when the service is destroyed is cancelled; the record time is taken when the callback
     * arrives.
     */
    private fun startAudioProcessing(path: String, time: Long, recordingDevice: AudioDeviceInfo?) {
        TAG.logd("startAudioProcessing", true)

        lifecycleScope.launch {
            TAG.logd("execute processRecordedAudioUseCase", true)

            processRecordedAudioUseCase.execute(
                ProcessRecordedAudioUseCase.ProcessRecordedAudioParams(
                    recordPath = path,
                    recordTime = time,
                    audioFragmentDuration = FORMATTED_AUDIO_FRAGMENT_DURATION,
                    audioRecordingDevice = recordingDevice?.toEntityCompat()
                )
            )
        }
    }

    /**
     * Called every interval by the heartbeat loop, and once with isSessionFinished = true from
     * onRecordingCanceled.
     */
    internal suspend fun sendHeartBeat(
        currentRecordingSessionUUID: String,
        isSessionFinished: Boolean = false
    ) {
        val heartBeatTime = getCurrentTimestamp()
        // isSessionFinished = true marks the final heartbeat of a finished session.
        appAnalyticsRepository.updateRecordingHeartBeatTime(
            sessionUUID = currentRecordingSessionUUID,
            heartBeatTime = heartBeatTime,
            isSessionFinished = isSessionFinished
        )

        TAG.logd(
            "sendHeartBeat executed.\n" +
                "currentRecordingSessionUUID = $currentRecordingSessionUUID,\n" +
                "heartBeatTime = $heartBeatTime",
            true
        )
    }

    /**
     * Cancelling any previous loop first ensures only one loop writes heartbeats at a time.
     */
    private fun scheduleHeartBeat(currentRecordingSessionUUID: String, startTime: Long) {
        TAG.logd(
            "scheduleHeartBeat::session = $currentRecordingSessionUUID, " +
                "time = ${getCurrentTimestamp().format("MMM dd HH:mm:ss")}",
            true
        )

        heartBeatJob?.cancel()
        heartBeatJob = lifecycleScope.launch {
            // The session start is recorded before the first heartbeat, so every heartbeat belongs
            // to a session that already has a start time.
            appAnalyticsRepository.logRecordingStartTime(currentRecordingSessionUUID, startTime)

            TAG.logd(
                "scheduleHeartBeat logRecordingStartTime executed.\n" +
                    "currentRecordingSessionUUID = $currentRecordingSessionUUID,\n" +
                    "startTime = $startTime",
                true
            )

            // The first heartbeat comes one interval after the start: a start at 12:00 writes at
            // 12:10, 12:20 and so on, and a cancel during delay ends the loop without a further
            // write.
            while (isActive) {
                delay(HEART_BEAT_INTERVAL)
                sendHeartBeat(currentRecordingSessionUUID)
            }
        }
            .apply {
                invokeOnCompletion { cause ->
                    TAG.logd("scheduleHeartBeat completed, cause = $cause", true)
                }
            }
    }

    private fun updateUserTimezone() {
        // Runs on every new session, in parallel with recording, and does not block it.
        lifecycleScope.launch { userRepository.updateUserTimezoneId() }
    }

    private fun subscribeBatteryUpdate() {
        batteryUtil
            .subscribeToButteryLevel()
            .observe(
                this as LifecycleOwner,
                object : Observer<Float?> {
                    // Starts at 0, so the first reading above MIN_BATTERY_LEVEL while
                    // BATTERY_PAUSED counts as a rise past the threshold.
                    private var lastBatteryLevel = 0f

                    override fun onChanged(batteryLevel: Float?) {
                        TAG.logd("subscribeBatteryUpdate: level = $batteryLevel", true)

                        when (batteryLevel) {
                            null -> null

                            else ->
                                when {
                                    // Only a RUNNING session is paused for low battery; paused,
                                    // muted or stopped sessions are left as they are.
                                    batteryLevel <= MIN_BATTERY_LEVEL && isRunning() -> {
                                        TAG.logd(
                                            "subscribeBatteryUpdate: pauseRecording"
                                        )
                                        pauseRecording(
                                            RunningState.State.BATTERY_PAUSED
                                        )
                                    }

                                    // Resume needs a rise past the threshold after truncation:
                                    // last 5.4 (5) to 6.2 (6) resumes, while 5.8 truncates to 5
                                    // and neither resumes nor pauses; null readings are ignored
                                    // and leave lastBatteryLevel unchanged.
                                    batteryLevel.toInt() > MIN_BATTERY_LEVEL &&
                                        lastBatteryLevel.toInt() <= MIN_BATTERY_LEVEL &&
                                        isBatteryPaused() -> {
                                        TAG.logd(
                                            "subscribeBatteryUpdate: " +
                                                "startRecording"
                                        )
                                        startRecording()
                                    }

                                    else -> null
                                }.also { lastBatteryLevel = batteryLevel }
                        }
                    }
                }
            )
    }

    /**
     * The ongoing running notification with three pause buttons, each sending its pause command
     * back to this service through a PendingIntent with its own request code.
     */
    private fun createRunningNotification(): Notification {
        return NotificationUtils()
            .getBuilder(this, manager, ChannelModel.CoughTrackingChannelModel())
            .setSmallIcon(R.drawable.ic_logo_colored_64dp)
            .setContentTitle(
                resources.getString(
                    R.string.cough_tracking_service_notification_title
                )
            )
            .setContentText(
                resources.getString(
                    R.string.cough_tracking_service_running_notification_msg
                )
            )
            .setContentIntent(createOpenAppIntent())
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(false)
            .addAction(
                0,
                resources.getString(
                    R.string.cough_tracking_service_pause_15_min_msg
                ),
                createButtonActionIntent(
                    PAUSE_RECORDING_15_MIN_REQUEST_CODE
                ) { putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_PAUSE_RECORDING_15_MIN) }
            )
            .addAction(
                0,
                resources.getString(
                    R.string.cough_tracking_service_pause_1_h_msg
                ),
                createButtonActionIntent(
                    PAUSE_RECORDING_1_H_REQUEST_CODE
                ) { putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_PAUSE_RECORDING_1_H) }
            )
            .addAction(
                0,
                resources.getString(
                    R.string.cough_tracking_service_pause_3_h_msg
                ),
                createButtonActionIntent(
                    PAUSE_RECORDING_3_H_REQUEST_CODE
                ) { putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_PAUSE_RECORDING_3_H) }
            )
            .setOngoing(true)
            .build()
    }

    /**
     * By default the single action resumes recording with request code 8195; callers may pass
     * another intent, as setNoRecordingPermissionState does.
     */
    private fun createPausedNotification(
        contentTitle: String,
        contentText: String,
        actionIntent: PendingIntent = createButtonActionIntent(
            RESUME_RECORDING_REQUEST_CODE
        ) { putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_START_RECORDING) }
    ) = NotificationUtils()
        .getBuilder(this, manager, ChannelModel.CoughTrackingChannelModel())
        .setSmallIcon(R.drawable.ic_logo_colored_64dp)
        .setContentTitle(contentTitle)
        .setContentText(contentText)
        .setContentIntent(createOpenAppIntent())
        .setOnlyAlertOnce(true)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setAutoCancel(false)
        .setOngoing(true)
        .addAction(
            0,
            resources.getString(
                R.string.cough_tracking_service_resume_msg
            ),
            actionIntent
        )
        .build()

    /* * * * * Companion * * * * */
    @Suppress("MemberVisibilityCanBePrivate", "MemberVisibilityCanBePrivate", "SameParameterValue")
    companion object {
        // Shared by startForeground and every notify call, so only one notification of this
        // service is shown at a time.
        private const val NOTIFICATION_ID = 1
        private const val WAKE_LOCK_TAG = "com.hyfe.hyfeair:CoughTrackingLock"

        // Key of the intent extra that onStartCommand reads; the values below are the commands it
        // recognises.
        private const val EXTRA_KEY_COMMAND = "EXTRA_COMMAND"
        private const val EXTRA_COMMAND_START_RECORDING = "EXTRA_START_RECORDING"
        private const val EXTRA_COMMAND_INTERRUPT = "EXTRA_COMMAND_INTERRUPT"
        private const val EXTRA_COMMAND_MUTE_RECORDING = "EXTRA_MUTE_RECORDING"
        const val EXTRA_COMMAND_PAUSE_RECORDING_1_H = "EXTRA_PAUSE_RECORDING_1_H"
        const val EXTRA_COMMAND_PAUSE_RECORDING_3_H = "EXTRA_PAUSE_RECORDING_3_H"
        const val EXTRA_COMMAND_PAUSE_RECORDING_15_MIN = "EXTRA_PAUSE_RECORDING_15_MIN"
        private const val EXTRA_COMMAND_PAUSE_RECORDING_PERMANENTLY =
            "EXTRA_COMMAND_PAUSE_RECORDING_PERMANENTLY"
        private const val EXTRA_COMMAND_STOP_RECORDING = "EXTRA_STOP_RECORDING"
        // Distinct request codes keep each notification button's PendingIntent separate.
        private const val PAUSE_RECORDING_15_MIN_REQUEST_CODE = 8192
        private const val PAUSE_RECORDING_1_H_REQUEST_CODE = 8193
        private const val PAUSE_RECORDING_3_H_REQUEST_CODE = 8194
        private const val RESUME_RECORDING_REQUEST_CODE = 8195

        // Compared directly with the float level from batteryUtil for pausing, and after
        // truncation to Int for resuming.
        const val MIN_BATTERY_LEVEL = 5

        private const val AUDIO_FRAGMENT_DURATION = 30000
        // 30000 / 1000 = 30 in integer division, stored as 30.0f and passed to the processing use
        // case with each fragment.
        private const val FORMATTED_AUDIO_FRAGMENT_DURATION =
            (AUDIO_FRAGMENT_DURATION / 1000).toFloat()

        // 10 * 60 * 1000 = 600000 milliseconds, the delay between heartbeats.
        private const val HEART_BEAT_INTERVAL = 10 * 60 * 1000L

        // Returned by currentSessionId whenever no RUNNING session exists, and checked by
        // onRecordingCanceled before writing a final heartbeat.
        private const val SESSION_ID_NONE = "none"

        internal val TAG = CoughTrackingService::class.java.name

        /* * * * * Observable fields * * * * */
        private val mutableRunningStateData = MutableLiveData<RunningState>()
        // Kept in the companion object, so every service instance and every observer share one
        // state; before the first value every is* check is false and currentSessionId is "none".
        val runningStateData: LiveData<RunningState>
            get() = mutableRunningStateData
        val currentSessionId: String
            get() = when (runningStateData.value?.state) {
                is RunningState.State.RUNNING -> (runningStateData.value?.state as RunningState.State.RUNNING).sessionId
                else -> SESSION_ID_NONE
            }

        /* * * * * Observable methods * * * * */
        fun isRunning(): Boolean = runningStateData.value?.state is RunningState.State.RUNNING

        fun isInterrupted(): Boolean =
            runningStateData.value?.state is RunningState.State.INTERRUPTED

        fun isMuted(): Boolean = runningStateData.value?.state is RunningState.State.MUTED

        fun isPaused(): Boolean = runningStateData.value?.state is RunningState.State.PAUSED

        fun isBatteryPaused(): Boolean =
            runningStateData.value?.state is RunningState.State.BATTERY_PAUSED

        /* * * * * Controller methods * * * * */
        fun startForeground(context: Context) = TAG.logd("startForeground", true).let {
            // Sends the start command through startForegroundService, which works when the caller
            // is in the background and relies on onCreate calling startForeground.
            val startIntent = Intent(context, CoughTrackingService::class.java).apply {
                putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_START_RECORDING)
            }
            ContextCompat.startForegroundService(
                context,
                startIntent
            )
            Unit
        }

        /*
        * Resume and interruption cancellation both send the start recording command.
        * */
        fun resume(context: Context) = TAG.logd("resume", true).run {
            // Uses plain startService with the same start command; handleStartCommand does nothing
            // if the session is already running.
            Intent(context, CoughTrackingService::class.java).apply {
                putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_START_RECORDING)
            }
                .also { context.startService(it) }
            Unit
        }

        fun interrupt(context: Context) = TAG.logd("interrupt", true).run {
            // The interrupt command is sent only while a session is RUNNING; otherwise the call
            // does nothing.
            if (isRunning()) {
                Intent(context, CoughTrackingService::class.java).apply {
                    putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_INTERRUPT)
                }
                    .also { context.startService(it) }
            }
        }

        // Sends the start command only when the current state is INTERRUPTED, so a paused, muted
        // or stopped session stays as it is.
        fun cancelInterruption(context: Context) = when (isInterrupted()) {
            true -> TAG.logd("resumeInterruption", true).run {
                Intent(context, CoughTrackingService::class.java).apply {
                    putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_START_RECORDING)
                }
                    .also { context.startService(it) }
                Unit
            }
            else -> Unit
        }

        // Sent unconditionally; the service's silence listener calls it only while running.
        fun mute(context: Context) = TAG.logd("mute", true).run {
            Intent(context, CoughTrackingService::class.java).apply {
                putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_MUTE_RECORDING)
            }.also { context.startService(it) }
            Unit
        }

        // The command string comes from pauseType.type; onStartCommand acts on it only if it
        // equals one of its command constants.
        fun pause(context: Context, pauseType: PauseType) = TAG.logd("pause", true).run {
            Intent(context, CoughTrackingService::class.java).apply {
                putExtra(EXTRA_KEY_COMMAND, pauseType.type)
            }.also { context.startService(it) }
            Unit
        }

        // Leads to handleStopCommand, which cancels the starter worker, clears the restart flag
        // and stops the service.
        fun stop(context: Context) = TAG.logd("stop", true).run {
            Intent(context, CoughTrackingService::class.java).apply {
                putExtra(EXTRA_KEY_COMMAND, EXTRA_COMMAND_STOP_RECORDING)
            }.also { context.startService(it) }
            Unit
        }
    }
}
