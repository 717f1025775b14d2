/*
 * Turns a Dexter multi-permission report into analytics events, one per permission, and leaves the
 * remaining callbacks to subclasses.
 */
package com.dradavia.util.analytics.listeners

import com.dradavia.util.analytics.IAnalyticsHelper
import com.dradavia.util.extension.toEvent
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.listener.multi.BaseMultiplePermissionsListener

/**
 * Analytics permission listener for multiple permissions
 * @see MultiplePermissionsListener
 */
abstract class AnalyticsMultiplePermissionListener(private val analyticsHelper: IAnalyticsHelper) :
    BaseMultiplePermissionsListener() {

    override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
        // Granted responses are logged before denied ones; a null report or null response list
        // logs nothing.
        report?.grantedPermissionResponses?.forEach {
            analyticsHelper.logEvent(it.permissionName.toEvent(isGranted = true))
        }
        // Denied responses are passed to toEvent with isGranted false.
        report?.deniedPermissionResponses?.forEach {
            analyticsHelper.logEvent(it.permissionName.toEvent(isGranted = false))
        }
    }
}
