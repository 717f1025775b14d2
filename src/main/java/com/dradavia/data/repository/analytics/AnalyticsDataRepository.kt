/*
 * Forwards analytics events to the remote analytics data source: location samples,
 * recording-session starts and heartbeat updates. Location and session-start calls attach the
 * virtual cohort IDs from preferences. Session start also adds device identity from the device
 * data provider. The two session calls switch to the IO dispatcher, while the location call runs
 * on the caller's context and returns the remote Result unchanged.
 */
package com.dradavia.data.repository.analytics

import android.os.Build
import com.google.android.gms.maps.model.LatLng
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.provider.device.IDeviceDataProvider
import com.dradavia.data.datasource.remote.remote.cough.DeviceInfo
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource
import com.dradavia.data.datasource.remote.remote.cough.SessionInfo
import com.dradavia.domain.preferences.IPreferences
import com.dradavia.domain.repository.IAnalyticsDataRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsDataRepository @Inject constructor(
    private val remoteDataSource: IAnalyticsDataRemoteDataSource,
    private val deviceDataProvider: IDeviceDataProvider,
    private val sp: IPreferences
) : IAnalyticsDataRepository {
    override suspend fun addLocationData(
        locationH3Id: String,
        locationCenter: LatLng,
        resolution: Int,
        micEnabled: Boolean,
        timestamp: Long
    ): Result<Unit> {
        // Cohort IDs are read from preferences on every call, so a change there applies to the
        // next location sample.
        return remoteDataSource.addLocationData(
            locationH3Id = locationH3Id,
            locationCenter = locationCenter,
            resolution = resolution,
            micEnabled = micEnabled,
            timestamp = timestamp,
            virtualCohortIDs = sp.virtualCohorts
        )
    }

    override suspend fun logRecordingStartTime(
        sessionUUID: String,
        startTime: Long
    ): Unit = withContext(Dispatchers.IO) {
        remoteDataSource.logRecordingStartTime(
            deviceInfo = DeviceInfo(
                deviceDataProvider.deviceUUID,
                deviceDataProvider.deviceVendor,
                deviceDataProvider.deviceModel
            ),
            sessionInfo = SessionInfo(
                sessionUUID = sessionUUID,
                startTime = startTime,
                heartBeatTime = startTime,
                appVersion = "aa1.0.1(4)",
                osVersion = Build.VERSION.SDK_INT.toString()
            ),
            virtualCohortIDs = sp.virtualCohorts
        )
    }

    override suspend fun updateRecordingHeartBeatTime(
        sessionUUID: String,
        heartBeatTime: Long,
        isSessionFinished: Boolean
    ): Unit = withContext(Dispatchers.IO) {
        // Only the session UUID identifies the session here. Device info and cohort IDs are not
        // re-sent, and isSessionFinished is passed through as given.
        remoteDataSource.updateRecordingHeartBeatTime(
            sessionUUID, heartBeatTime, isSessionFinished
        )
    }
}
