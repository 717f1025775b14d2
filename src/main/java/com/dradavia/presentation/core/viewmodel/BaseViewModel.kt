/*
 * Base for view models that need to ask the injected connectivity manager whether the network is
 * reachable.
 */
package com.dradavia.presentation.core.viewmodel

import androidx.lifecycle.ViewModel
import com.dradavia.util.connectivity.IConnectivityManager

abstract class BaseViewModel(
    private val manager: IConnectivityManager
): ViewModel() {

    /**
     * Suspends until the manager reports a status, then returns true unless that status is
     * disconnected.
     */
    suspend fun isConnectionAvailable(): Boolean {
        return !manager.getConnectionStatusAsync().isDisconnected()
    }
}
