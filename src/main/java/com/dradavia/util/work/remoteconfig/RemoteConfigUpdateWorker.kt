/*
 * Schedules a background job that refreshes the remote config through the repository, only while
 * the device has a network connection. start enqueues one unique periodic job, and cancel removes
 * it by the same name. When the job runs, the worker gets the repository injected at construction,
 * then calls refreshLatestData in doWork and reports success.
 */
package com.dradavia.util.work.remoteconfig

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.dradavia.di.DaggerAppComponent
import com.dradavia.domain.repository.IRemoteConfigRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * リモートコンフィグを更新するワーカ
 *
 * ネットワーク接続時にのみ、定期的にリモートコンフィグの最新データを取得する。
 */
class RemoteConfigUpdateWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {

    @Inject
    protected lateinit var remoteConfigRepository: IRemoteConfigRepository

    init {
        // Creates a Dagger component from the given context and injects this worker, so
        // remoteConfigRepository is set before doWork reads it.
        DaggerAppComponent.factory().create(context).inject(this)
    }

    override suspend fun doWork(): Result {
        remoteConfigRepository.refreshLatestData()
        return Result.success()
    }

    companion object {

        private const val NAME = "remote_config_update_worker"

        /**
         * リモートコンフィグの取得を行う最小間隔時間（秒）
         */
        private const val MIN_CONFIG_FETCH_INTERVAL_SECONDS = 12 * 60 * 60L

        /**
         * 1日あたりのリモートコンフィグの取得回数
         */
        private const val MIN_CONFIG_FETCH_COUNT_PER_DAY = 24 / (MIN_CONFIG_FETCH_INTERVAL_SECONDS / (60 * 60))

        fun start(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val concurrencyManager = WorkManager.getInstance(context)
            // KEEP leaves an existing job with this name untouched, so repeated start calls do not
            // reset its schedule of 43,200 seconds (12 hours).
            concurrencyManager.enqueueUniquePeriodicWork(
                NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequest.Builder(RemoteConfigUpdateWorker::class.java, MIN_CONFIG_FETCH_INTERVAL_SECONDS, TimeUnit.SECONDS)
                    .addTag(NAME)
                    .setConstraints(constraints)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                    .build()
            )
        }

        /**
         * Cancels through the same unique name that start uses to enqueue the job.
         */
        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(NAME)
        }
    }
}
