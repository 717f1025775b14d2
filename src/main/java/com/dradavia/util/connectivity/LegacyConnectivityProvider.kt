/*
 * Reports the current network state from the active NetworkInfo of the inherited
 * connectivityManager. A connected active network becomes ConnectedLegacy, and anything else
 * becomes NotConnectedState.
 */
package com.dradavia.util.connectivity

import android.content.Context
import android.net.NetworkInfo
import com.dradavia.util.connectivity.model.NetworkState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Connectivity provider that works with the old NetworkInfo class
class LegacyConnectivityProvider @Inject constructor(
    private val context: Context
) : BaseNetworkConnectivityProvider(context) {

    override suspend fun getConnectionStatusAsync(): NetworkState {
        return withContext(Dispatchers.Main) {
            val networkInfo: NetworkInfo?

            networkInfo = connectivityManager.activeNetworkInfo
            // A null active network and a present but unconnected one both yield
            // NotConnectedState.
            networkInfo?.let {
                if (it.isConnected) {
                    NetworkState.ConnectedState.ConnectedLegacy(it)
                } else {
                    NetworkState.NotConnectedState
                }
            } ?: NetworkState.NotConnectedState
        }
    }
}
