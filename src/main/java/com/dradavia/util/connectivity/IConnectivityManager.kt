package com.dradavia.util.connectivity

import android.content.Context
import android.os.Build
import com.dradavia.util.connectivity.model.NetworkState
import kotlinx.coroutines.flow.Flow

/**
 * Util to retrieve devices network data.
 *
 * Provides such data as:
 * - Current network connectivity state
 * - Changing device network connection
 * - If connected, what type
 *
 * Specific implementation depends on the API level, see [createProvider]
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
interface IConnectivityManager {

    /**
     * Gets current connectivity state
     * @see NetworkState
     */
    suspend fun getConnectionStatusAsync(): NetworkState

    /**
     * Connectivity state observer. Subscribe on general manager callback
     * to get changed devices network connectivity
     */
    val connectionStateFlow: Flow<NetworkState>

    /**
     * Decides by API level which implementation is used.
     */
    companion object {
        /**
         * Will provide specific manager due to current API level
         * @param context - context of the application
         * To be handled in DI properly
         */
        fun createProvider(context: Context): IConnectivityManager {
            // N and above use ConnectivityProvider, and older levels use
            // LegacyConnectivityProvider. Both are built directly here rather than by injection,
            // so the choice happens at runtime.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ConnectivityProvider(context)
            } else {
                LegacyConnectivityProvider(context)
            }
        }
    }
}
