/*
 * Base JobService that runs a subclass's suspending doJob in a main-thread coroutine scope.
 * schedule and cancel reach JobScheduler by job id, onStartJob launches doJob and then calls
 * jobFinished, and onDestroy cancels any children still running.
 */
package com.dradavia.util.service.core

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import dagger.android.AndroidInjection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

abstract class CoroutineJobService : JobService() {
    companion object {
        fun <T> schedule(context: Context, id: Int, kClass: Class<T>) {
            val jobScheduler: JobScheduler? = context.getSystemService(
                Context.JOB_SCHEDULER_SERVICE
            ) as? JobScheduler

            // The job needs any network connection, and nothing is scheduled if the system service
            // is not a JobScheduler.
            jobScheduler?.schedule(
                JobInfo.Builder(id, ComponentName(context, kClass))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY).build()
            )
        }

        fun cancel(context: Context, id: Int) {
            val jobScheduler: JobScheduler? =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as? JobScheduler

            jobScheduler?.cancel(id)
        }
    }

    /**
     * A SupervisorJob keeps one failing child from cancelling the whole scope.
     */
    private val job = SupervisorJob()

    protected val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    override fun onCreate() {
        // Injection runs before super.onCreate, so injected fields are set before any job starts.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartJob(params: JobParameters?): Boolean {
        scope.launch {
            doJob(this)
            jobFinished(params, false)
        }
        // Returning true tells the system the work goes on after return, until jobFinished is
        // called with no reschedule.
        return true
    }

    abstract suspend fun doJob(scope: CoroutineScope)

    override fun onStopJob(params: JobParameters?): Boolean {
        // Returning false asks the system not to reschedule a job it stops.
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.coroutineContext.cancelChildren()
    }
}
