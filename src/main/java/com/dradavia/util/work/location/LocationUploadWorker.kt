/*
 * Periodically uploads the device's last known location, reduced to an H3 hexagon cell, through
 * the analytics repository. start enqueues a unique 15-minute job that needs a network connection.
 * Each run first reads remote config and cancels the whole job when location data is off.
 * Otherwise it maps the last location to an H3 address at the configured resolution, derives that
 * cell's center, and sends both along with whether the cough service is running. Errors other than
 * a missing user id return retry.
 */
package com.dradavia.util.work.location

import android.content.Context
import android.util.Log

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.android.gms.maps.model.LatLng
import com.dradavia.di.DaggerAppComponent
import com.dradavia.domain.repository.IAnalyticsDataRepository
import com.dradavia.domain.repository.IRemoteConfigRepository
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.getCurrentTimestamp
import com.dradavia.util.extension.logd
import com.dradavia.util.location.ILocationManager
import com.dradavia.util.service.cough.CoughTrackingService
import com.uber.h3core.H3Core

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class LocationUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    @Inject
    lateinit var locationManager: ILocationManager

    @Inject
    lateinit var analyticsRepository: IAnalyticsDataRepository

    @Inject
    protected lateinit var remoteConfigsRepository: IRemoteConfigRepository

    /**
     * H3 index used to map coordinates to hexagon cells and back.
     */
    private val encryptHelper: H3Core = H3Core.newSystemInstance()

    init {
        DaggerAppComponent
            .factory()
            .create(context)
            .inject(this)
    }

    override suspend fun doWork(): Result {
        Log.d("LocationUploadWorker", "Worker started")

        // A disabled config cancels the periodic job itself, not just this run, so uploads stay
        // off until start is called again.
        if (!isLocationDataEnabled()) {
            cancel(applicationContext)
            Log.d("LocationUploadWorker", "LocationData disabled. Worker canceled")
            return Result.success()
        }

        if (isStopped) {
            return Result.success()
        }

        Log.d("LocationUploadWorker", "Worker started uploading location")

        // With no cached location there is nothing to send; success waits for the next period
        // instead of retrying.
        val currentLocation: LatLng? = locationManager.getLastLocation()

        if (currentLocation == null) {
            return Result.success()
        }

        // Read from remote config on every run; higher H3 resolutions give smaller cells, so this
        // sets how precise the uploaded location is.
        val hexagonResolution = getEncryptionResolution()

        val encryptedAddress = encryptHelper.geoToH3Address(
            currentLocation.latitude,
            currentLocation.longitude,
            hexagonResolution
        )

        logd(TAG, "Upload location($encryptedAddress) with resolution = $hexagonResolution")

        // The uploaded point is the cell center rather than the raw coordinates, so it shows only
        // which cell the device is in.
        val decryptedLocation = encryptedAddress.getHexagonCenter(hexagonResolution)

        val isRecording = CoughTrackingService.isRunning()

        val timestamp = getCurrentTimestamp()

        return when (
            val rst = analyticsRepository.addLocationData(
                locationH3Id = encryptedAddress,
                locationCenter = decryptedLocation,
                resolution = hexagonResolution,
                micEnabled = isRecording,
                timestamp = timestamp
            )
        ) {
            is com.dradavia.data.Result.Success -> {
                Result.success()
            }
            is com.dradavia.data.Result.Error -> {
                // A missing user id ends the run as success so it is not retried; any other error
                // returns retry, which follows the 10-second linear backoff.
                if (rst.exception is Exceptions.NoUserIdException) {
                    Result.success()
                } else {
                    Result.retry()
                }
            }
        }
    }

    suspend fun getEncryptionResolution() = remoteConfigsRepository.getLocationConfigs().h3ZoomLevel

    suspend fun isLocationDataEnabled() = remoteConfigsRepository.getLocationConfigs().locationDataEnabled

    /**
     * Asking for the center child at the cell's own resolution returns the cell itself, so this
     * yields the center of the given cell.
     */
    private fun String.getHexagonCenter(encryptionResolution: Int): LatLng {
        val centerChild = encryptHelper.h3ToCenterChild(this, encryptionResolution)
        val centerGeo = encryptHelper.h3ToGeo(centerChild)
        return LatLng(centerGeo.lat, centerGeo.lng)
    }

    companion object {
        private const val TAG = "LocationUploadWorker"

        private const val INTERVAL = 15L

        private const val NAME = "location_upload_worker"

        /**
         * The CONNECTED constraint holds runs until a network is available; 15 minutes is
         * WorkManager's minimum periodic interval.
         */
        fun start(context: Context) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequest.Builder(
                        LocationUploadWorker::class.java,
                        INTERVAL,
                        TimeUnit.MINUTES
                    )
                        .addTag(NAME)
                        .setConstraints(constraints)
                        .setBackoffCriteria(
                            BackoffPolicy.LINEAR,
                            10000,
                            TimeUnit.MILLISECONDS
                        )
                        .build()
                )
        }

        fun cancel(context: Context) {
            WorkManager
                .getInstance(context)
                .cancelUniqueWork(NAME)
        }
    }
}
