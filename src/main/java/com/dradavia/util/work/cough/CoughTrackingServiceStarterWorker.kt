/*
 * Periodically restarts the cough tracking foreground service when it has stopped on its own.
 * startScheduled enqueues a unique periodic job every 20 minutes, and WorkManager then runs doWork
 * on each period. The worker injects its preferences through a new Dagger component before doWork
 * reads them. doWork starts the service only when the restart preference is set and the service is
 * neither running, paused nor battery-paused. cancel removes the job by the same unique name.
 */
package com.dradavia.util.work.cough

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.dradavia.di.DaggerAppComponent
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.util.extension.logd
import com.dradavia.util.service.cough.CoughTrackingService

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoughTrackingServiceStarterWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    protected lateinit var sp: IPreferences

    /**
     * Builds a new component for each worker instance and injects sp; without it, the lateinit
     * read in doWork would throw.
     */
    init {
        DaggerAppComponent
            .factory()
            .create(context)
            .inject(this)
    }

    /**
     * Runs on the main dispatcher, so the service state checks and the start call happen on the
     * main thread. It always returns success, so the backoff settings never apply.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.Main) {
            logd(
                TAG,
                "CoughTrackingServiceStarterWorker started doWork",
                true
            )
            if (sp.restartRecordingService) {
                val isServiceRunning = CoughTrackingService.isRunning()
                val isServicePaused = CoughTrackingService.isPaused()
                val isServiceBatteryPaused = CoughTrackingService.isBatteryPaused()
                logd(
                    TAG,
                    "is CoughTrackingService running = $isServiceRunning",
                    true
                )
                // Any one of the three states blocks the start, so a service paused by the user or
                // for battery is left alone.
                if (!isServiceRunning && !isServicePaused && !isServiceBatteryPaused) {
                    CoughTrackingService.startForeground(applicationContext)
                }
            }
            Result.success()
    }

    companion object {
        val TAG = "DEBUG_TAG"

        private const val INTERVAL = 20L

        private const val NAME = "com.hyfe.hyfeair:cough_service_starter_worker"

        fun startScheduled(context: Context) {
            logd(
                TAG,
                "CoughServiceStarterWorker startScheduled",
                true
            )
            // KEEP leaves an already enqueued job with this name untouched, so repeated calls do
            // not reset its schedule.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequest.Builder(
                        CoughTrackingServiceStarterWorker::class.java,
                        INTERVAL,
                        TimeUnit.MINUTES
                    )
                        .addTag(NAME)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            10000,
                            TimeUnit.MILLISECONDS
                        )
                        .build()
                )
        }

        fun cancel(context: Context) {
            logd(
                TAG,
                "CoughServiceStarterWorker cancel",
                true
            )
            WorkManager
                .getInstance(context)
                .cancelUniqueWork(NAME)
        }
    }
}
