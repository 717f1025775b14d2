/*
 * Obtains a single device position by starting high-accuracy location updates and suspending until
 * the first callback settles the coroutine. The callback resumes either with the reported location
 * as a LatLng or with null once availability is reported false. In both paths it then unregisters
 * itself, so only one result is consumed. A HandlerThread started at construction supplies the
 * looper that the callbacks run on.
 */
package com.dradavia.util.location

import android.content.Context
import android.location.Location
import android.os.HandlerThread

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.dradavia.util.extension.logd

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class LocationManager @Inject constructor(context: Context) : ILocationManager {

    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Started at construction so its looper is ready before the first request; location callbacks
     * are delivered on this thread rather than the caller's.
     */
    private val handler = HandlerThread(HANDLER_THREAD_NAME).apply {
        start()
    }

    /**
     * Suspends until the first location callback arrives, or returns null when location is
     * reported unavailable.
     */
    override suspend fun getLastLocation(): LatLng? = suspendCancellableCoroutine { continuation ->
        val callback = object : LocationCallback() {
                override fun onLocationAvailability(availability: LocationAvailability?) {
                    // Only an explicit false ends the wait; a null availability or a true flag
                    // keeps waiting for onLocationResult.
                    if (availability?.isLocationAvailable != false) return
                    // If the other callback already resumed the continuation, resume throws
                    // IllegalStateException, which is only logged here.
                    try {
                        continuation.resume(null)
                    } catch (exception: IllegalStateException) {
                        logd(exception.message ?: "IllegalStateException")
                    } finally {
                        // Runs on every outcome, so no further updates reach this callback after
                        // the first decision.
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }
                override fun onLocationResult(locationResult: LocationResult?) {
                    try {
                        // A null result or a missing last location resumes the caller with null.
                        continuation.resume(locationResult?.lastLocation?.toLatLng())
                    } catch (exception: IllegalStateException) {
                        logd(exception.message ?: "IllegalStateException")
                    } finally {
                        fusedLocationClient.removeLocationUpdates(this)
                    }
                }
            }
        // Registered before the request starts, so a cancellation before any callback still
        // removes the updates.
        continuation.invokeOnCancellation { fusedLocationClient.removeLocationUpdates(callback) }
        fusedLocationClient.requestLocationUpdates(createLocationRequest(), callback, handler.looper)
    }

    private fun createLocationRequest() = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
    }

    private fun Location.toLatLng() = LatLng(latitude, longitude)

    companion object {
        private const val HANDLER_THREAD_NAME = "LocationManager_looper"
    }
}
