/*
 * Models the device's network state as either not connected or connected. A connected state is
 * built from either modern NetworkCapabilities or legacy NetworkInfo, and at construction it
 * derives an internet flag and a ConnectionStatus from that source. The helper methods at the
 * bottom read these derived fields, so callers need not care which source produced the state.
 */
package com.dradavia.util.connectivity.model

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo

sealed class NetworkState {
    object NotConnectedState : NetworkState()

    /**
     * The private constructor limits ConnectedState to the two nested subclasses, each of which
     * computes hasInternet and connectionStatus from its source object.
     */
    sealed class ConnectedState private constructor(
        val hasInternet: Boolean,
        val connectionStatus: ConnectionStatus
    ) : NetworkState() {
        data class Connected(
            val capabilities: NetworkCapabilities
        ) : ConnectedState(
            hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
            connectionStatus = parseNetworkCapabilities(capabilities)
        ) {
            companion object {
                private fun parseNetworkCapabilities(capabilities: NetworkCapabilities): ConnectionStatus =
                    when {
                        // Wifi is checked first, so a network reporting both wifi and cellular
                        // transports maps to WIFI.
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                            ConnectionStatus.WIFI
                        }
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                            ConnectionStatus.CELLULAR
                        }
                        else -> {
                            ConnectionStatus.NONE
                        }
                    }
            }
        }

        /**
         * hasInternet is true even while still connecting, whereas parseNetworkInfo returns NONE
         * unless isConnected.
         */
        data class ConnectedLegacy(
            val networkInfo: NetworkInfo
        ) : ConnectedState(
            hasInternet = networkInfo.isConnectedOrConnecting,
            connectionStatus = parseNetworkInfo(networkInfo),

            ) {
            companion object {
                private fun parseNetworkInfo(networkInfo: NetworkInfo): ConnectionStatus {
                    if (!networkInfo.isConnected) {
                        return ConnectionStatus.NONE
                    }
                    when (networkInfo.type) {
                        ConnectivityManager.TYPE_WIFI -> {
                            return ConnectionStatus.WIFI
                        }
                        ConnectivityManager.TYPE_MOBILE -> {
                            return ConnectionStatus.CELLULAR
                        }
                        else -> return ConnectionStatus.NONE
                    }
                }
            }
        }
    }

    /**
     * True only for a connected state that reports both internet and wifi; NotConnectedState fails
     * the type check before hasInternet is read.
     */
    fun isWifiConnected(): Boolean {
        return (this is ConnectedState) && hasInternet && (connectionStatus == ConnectionStatus.WIFI)
    }

    fun isDisconnected(): Boolean {
        return this is NotConnectedState
    }
}
