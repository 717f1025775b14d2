package com.dradavia

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dradavia.util.work.remoteconfig.RemoteConfigUpdateWorker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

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

    /** The default network reports a validated internet connection, as WorkManager's network constraint needs. */
    private fun networkValidated() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        shadowOf(connectivity).networkCallbacks.toList().forEach { it.onCapabilitiesChanged(network, capabilities) }
    }
}
