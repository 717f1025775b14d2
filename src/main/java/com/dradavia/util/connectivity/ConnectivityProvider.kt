package com.dradavia.util.connectivity

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.dradavia.util.connectivity.model.NetworkState
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Util to retrieve devices network data.
 *
 * Provides such data as:
 * - Current network connectivity state
 * - Changing device network connection
 * - If connected, what type
 *
 * Used on API level [Build.VERSION_CODES.N] and higher.
 *
 * States are provides via a [Flow] to observe system api changes and respods
 *
 * Inject this manager into your constructor and call suspend fun:
 * [getConnectionStatusAsync]
 *
 * Or get [connectionStateFlow] to get state flow
 *
 * @see NetworkState
 * @see Flow
 *
 */
@RequiresApi(Build.VERSION_CODES.N)
internal class ConnectivityProvider @Inject internal constructor(private val context: Context) :
    BaseNetworkConnectivityProvider(
        context
    ) {

    /**
     * Runs on Main and resumes synchronously inside the block, so it never really suspends. It
     * yields NotConnectedState when there is no active network or its capabilities are null.
     * Otherwise it returns Connected carrying those capabilities.
     */
    override suspend fun getConnectionStatusAsync(): NetworkState = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            val networkCapabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            continuation.resume(
                networkCapabilities?.let { NetworkState.ConnectedState.Connected(it) }
                    ?: NetworkState.NotConnectedState
            )
        }
    }
}
