package com.dradavia

import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 38 alone: WorkManager stays bound to the first test's App in a JVM, so this class runs first in its own. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigWorkerTest : AppTestBase() {

    // 38: App starts the periodic remote-config worker, which activates the latest fetched values
    @Test
    fun remoteConfigWorkerRefreshesConfig() {
        val workManager = WorkManager.getInstance(app)
        val name = "remote_config_update_worker"
        assertEquals(1, workManager.getWorkInfosForUniqueWork(name).get().size)
        val snr = 10 + (System.nanoTime() % 1000)
        FirebaseRemoteConfig.getInstance().setFetchedValues(mapOf("snr_threshold" to snr))

        RemoteConfigUpdateWorker.cancel(app)
        networkValidated()
        RemoteConfigUpdateWorker.start(app)

        waitUntil(20_000) { FirebaseRemoteConfig.getInstance().getLong("snr_threshold") == snr }
        waitUntil { workManager.getWorkInfosForUniqueWork(name).get().single().state == WorkInfo.State.ENQUEUED }
    }
}
