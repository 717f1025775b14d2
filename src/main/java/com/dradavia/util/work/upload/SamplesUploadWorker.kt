/*
 * Runs the upload of backlogged sounds as a foreground WorkManager job with a progress
 * notification. The companion schedules it either every 15 minutes or once, in both cases only
 * with a network and under one shared unique name, which the cancel call also uses. doWork sets a
 * process-wide running flag and forwards each state from the use case into a shared StateFlow that
 * other code can observe. It also updates the notification while processing and stops collecting
 * on Empty or Error. The last forwarded state then decides between retry and success.
 */
package com.dradavia.util.work.upload

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.WorkerParameters
import com.dradavia.R
import com.dradavia.di.DaggerAppComponent
import com.dradavia.domain.usecase.synchronization.SyncBackloggedSoundsUseCase
import com.dradavia.util.extension.logd
import com.dradavia.util.notification.ChannelModel
import com.dradavia.util.notification.NotificationUtils
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect

class SamplesUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    /**
     * Filled by the Dagger injection in init, so it is set before doWork can run.
     */
    @Inject
    protected lateinit var syncBackloggedSoundsUseCase: SyncBackloggedSoundsUseCase

    internal val notificationManager by lazy {
        applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * One builder is reused, so each call to createUploadingNotification changes the title and
     * progress on the same object. Ongoing and no auto-cancel keep the notification in place
     * during the upload.
     */
    private val progressNotificationBuilder by lazy {
        NotificationUtils()
            .getBuilder(
                applicationContext,
                notificationManager,
                ChannelModel.SynchronizationChannelModel()
            )
            .setSmallIcon(R.drawable.ic_logo_colored_64dp)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setAutoCancel(false)
    }

    init {
        // Builds a new component for each worker instance and injects its fields at construction.
        DaggerAppComponent.factory().create(context).inject(this)
    }

    companion object {
        private const val NAME = "upload_worker"
        private const val INTERVAL = 15L

        internal val TAG = SamplesUploadWorker::class.java.name
        /**
         * Companion-level, so it is shared by every worker instance in the process, not per run.
         */
        internal val _isRunning = AtomicBoolean(false)
        val isRunning get() = _isRunning.get()
        /**
         * Starts as Empty and keeps the last state after a run ends, which doWork reads to choose
         * its result.
         */
        private val _uploadingStatusFlow =
            MutableStateFlow<SyncBackloggedSoundsUseCase.SynchronizationState>(
                SyncBackloggedSoundsUseCase.SynchronizationState.Empty
            )
        val uploadingStatusFlow = _uploadingStatusFlow as StateFlow<SyncBackloggedSoundsUseCase.SynchronizationState>
        /**
         * The same id serves the foreground info and the progress updates, so each update replaces
         * the foreground notification.
         */
        private const val PROGRESS_NOTIFICATION_ID = 9594

        fun startPeriodic(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // KEEP leaves an already scheduled periodic run untouched. Retries wait with linear
            // backoff starting at WorkRequest.MIN_BACKOFF_MILLIS.
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequestBuilder<SamplesUploadWorker>(INTERVAL, TimeUnit.MINUTES)
                        .addTag(NAME)
                        .setConstraints(constraints)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            WorkRequest.MIN_BACKOFF_MILLIS,
                            TimeUnit.MILLISECONDS
                        )
                        .build()
                )
        }

        fun startOneTimeWork(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // REPLACE cancels any existing work under this name before enqueueing the new request.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    NAME,
                    ExistingWorkPolicy.REPLACE,
                    OneTimeWorkRequestBuilder<SamplesUploadWorker>()
                        .addTag(NAME)
                        .setConstraints(constraints)
                        .build()
                )
        }

        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(NAME)
        }
    }

    override suspend fun doWork() = withContext(Dispatchers.Default) {
        // The first notification uses the defaults 100 and 0, so it shows an indeterminate bar
        // with the "looking for" text.
        setForeground(
            getForegroundInfo(
                createUploadingNotification()
            )
        )

        _isRunning.set(true)
        logd("start work")

        // Collecting in a child job lets cancel() inside collect end only this job. join then
        // returns normally instead of failing the whole worker.
        val job = launch {
            syncBackloggedSoundsUseCase
                .execute(
                    SyncBackloggedSoundsUseCase.SyncBackloggedSoundsParams()
                )
                .collect {
                    logd(TAG, "SynchronizationState = $it")
                    // A StateFlow keeps only the latest value, so observers may miss intermediate
                    // states.
                    _uploadingStatusFlow.emit(it)

                    when (it) {
                        is SyncBackloggedSoundsUseCase.SynchronizationState.Empty,
                        is SyncBackloggedSoundsUseCase.SynchronizationState.Error -> {
                            logd(TAG, "when (it) = Empty,Error")
                            // Stops collecting so that the job below completes
                            cancel()
                        }
                        is SyncBackloggedSoundsUseCase.SynchronizationState.Processing -> {
                            logd(TAG, "when (it) = Processing")
                            // For example, totalCount 8 and succeedCount 2 become a 25% bar.
                            notificationManager.notify(
                                PROGRESS_NOTIFICATION_ID,
                                createUploadingNotification(it.totalCount, it.succeedCount)
                            )
                        }
                        else -> {
                            logd(TAG, "when (it) = else")
                        }
                    }
                }
        }
        try {
            // The finally block clears the running flag even when the worker itself is cancelled
            // while waiting here.
            job.join()
        } finally {
            logd(TAG, "Code below collect")
            _isRunning.set(false)
        }

        // Only Error asks WorkManager to retry. Empty, or a flow that ends while still Processing,
        // counts as success.
        when (_uploadingStatusFlow.value) {
            is SyncBackloggedSoundsUseCase.SynchronizationState.Error -> Result.retry()
            else -> Result.success()
        }
    }

    private fun getForegroundInfo(notification: Notification) =
        ForegroundInfo(PROGRESS_NOTIFICATION_ID, notification)

    internal fun createUploadingNotification(
        maxValue: Int = 100,
        currentValue: Int = 0,
    ): Notification {
        // Integer division truncates. For example, 3 of 8 gives 37, and 1 of 200 gives 0. A result
        // of 0 switches to the indeterminate bar and the "looking for" text.
        val progressPercent = (currentValue * 100) / maxValue

        val contentText = if (progressPercent == 0) {
            applicationContext.getString(
                R.string.backlogged_sounds_looking_for_unprocessed_sounds
            )
        } else {
            applicationContext.getString(R.string.backlogged_sounds_uploading_cough_data)
        }

        return progressNotificationBuilder
            .setContentTitle(contentText)
            .setTicker(contentText)
            .setProgress(100, progressPercent, progressPercent == 0)
            .build()
    }

}
