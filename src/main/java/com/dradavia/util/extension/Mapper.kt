/*
 * Maps an Android permission name and its grant result to the analytics event that records it.
 * Four permissions are covered: fine location, camera, microphone and background location. Each
 * one yields either a granted or a denied event.
 */
package com.dradavia.util.extension

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import com.dradavia.util.analytics.AnalyticsHelper

/**
 * For example, CAMERA with isGranted false gives CAMERA_PERMISSION_DENIED; any other permission
 * string throws IllegalArgumentException.
 */
fun String.toEvent(isGranted: Boolean): AnalyticsHelper.Event {
    return when (this) {
        ACCESS_FINE_LOCATION -> if (isGranted) AnalyticsHelper.Event.LOCATION_PERMISSION_GRANTED else AnalyticsHelper.Event.LOCATION_PERMISSION_DENIED
        CAMERA -> if (isGranted) AnalyticsHelper.Event.CAMERA_PERMISSION_GRANTED else AnalyticsHelper.Event.CAMERA_PERMISSION_DENIED
        RECORD_AUDIO -> if (isGranted) AnalyticsHelper.Event.MIC_PERMISSION_GRANTED else AnalyticsHelper.Event.MIC_PERMISSION_DENIED
        ACCESS_BACKGROUND_LOCATION -> if (isGranted) AnalyticsHelper.Event.LOCATION_BACKGROUND_PERMISSION_GRANTED else AnalyticsHelper.Event.LOCATION_BACKGROUND_PERMISSION_DENIED
        else -> throw IllegalArgumentException("Unknown permission")
    }
}
