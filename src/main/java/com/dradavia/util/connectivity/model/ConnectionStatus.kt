package com.dradavia.util.connectivity.model

/**
 * Filled from both NetworkCapabilities and legacy NetworkInfo in NetworkState.
 */
enum class ConnectionStatus {
    // Wifi
    WIFI,

    // Cellular
    CELLULAR,

    // Not connected, or neither wifi nor cellular.
    NONE,
}
