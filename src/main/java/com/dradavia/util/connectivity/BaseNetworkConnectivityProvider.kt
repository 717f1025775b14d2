package com.dradavia.util.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.dradavia.util.connectivity.model.NetworkState
import com.dradavia.util.extension.logd
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Base class to provide data from system connectivity provider
 */
abstract class BaseNetworkConnectivityProvider(context: Context) : IConnectivityManager {

    /**
     * System service connectivity manager
     */
    protected val connectivityManager =
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

    /**
     * [NetworkRequest] to observe network state
     */
    @get:SuppressLint("InlinedApi")
    internal val networkRequest: NetworkRequest by lazy {
        // Networks that report internet access match this request.
        NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()
    }

    /**
     * Connectivity state observer. Subscribe on general manager callback
     * to get changed devices network connectivity. When observing starts, the current
     * state is sent first.
     */
    override val connectionStateFlow: Flow<NetworkState> = callbackFlow {
        // trySend never suspends. If the channel buffer is full, the new state is dropped rather
        // than blocking the system callback.
        val networkStatusCallback = object : ConnectivityManager.NetworkCallback() {

            override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                logd(
                    TAG,
                    " networkStatusCallback.onCapabilitiesChanged"
                )

                trySend(NetworkState.ConnectedState.Connected(networkCapabilities))
            }

            override fun onLost(network: Network) {
                logd(TAG, " networkStatusCallback.onLost")
                trySend(NetworkState.NotConnectedState)
            }
        }
        // The current state is sent before registering, so a collector gets a value even if no
        // callback ever fires.
        trySend(getConnectionStatusAsync())

        // A registration failure is only logged. The flow stays open and emits just the initial
        // state.
        tryOr(make = {
            connectivityManager.registerNetworkCallback(networkRequest, networkStatusCallback)
        }, onError = {
            logd(TAG, it.message.toString())
        })
        // Keeps the flow alive until the collector cancels, then unregisters the callback.
        // Unregister errors are only logged.
        awaitClose {
            logd(
                TAG,
                " networkStatusCallback.unregisterNetworkCallback"
            )
            tryOr(make = {
                connectivityManager.unregisterNetworkCallback(networkStatusCallback)
            }, onError = {
                logd(TAG, it.message.toString())
            })
        }
    }

    /**
     * Will make the [make] function and will invoke [onError] if error occur
     * @param make - what to do
     * @param onError - what to do onError
     */
    private inline fun tryOr(make: () -> Unit, onError: (Exception) -> Unit) {
        // Only Exception is caught, so Errors still propagate.
        try {
            make()
        } catch (e: Exception) {
            onError(e)
        }
    }

    companion object {
        /**
         * The fully qualified class name, used as the log tag.
         */
        internal val TAG: String = BaseNetworkConnectivityProvider::class.java.name
    }
}
