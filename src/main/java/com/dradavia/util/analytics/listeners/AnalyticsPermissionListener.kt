/*
 * Logs one analytics event each time Dexter reports the result for a single permission, passing
 * whether it was granted; subclasses supply the remaining callbacks.
 */
package com.dradavia.util.analytics.listeners

import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.extension.toEvent
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.single.BasePermissionListener

/**
 * Analytics permission listener for single permission
 * @see PermissionListener
 */
abstract class AnalyticsPermissionListener(private val analyticsHelper: IAnalyticsHelper) :
    BasePermissionListener() {

    override fun onPermissionDenied(response: PermissionDeniedResponse?) {
        // A null response is ignored, so no event is logged for it.
        response?.let {
            analyticsHelper.logEvent(it.permissionName.toEvent(isGranted = false))
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse?) {
        // Builds the same event as the denied path, but with isGranted true.
        response?.let {
            analyticsHelper.logEvent(it.permissionName.toEvent(isGranted = true))
        }
    }
}
