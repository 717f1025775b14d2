/*
 * Contract for a remote store of analytics data: location samples keyed by locationH3Id with their
 * resolution, and recording sessions with start and heartbeat times. Sessions can be read as
 * observable LiveData or fetched by id, and the cache can be cleared.
 */
package com.dradavia.data.datasource.remote.remote.cough

import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.remote.remote.user.dto.LocationDataDTO

interface IAnalyticsDataRemoteDataSource {
    /**
     * virtualCohortIDs defaults to null, so callers may leave out cohort ids.
     */
    suspend fun addLocationData(
        locationH3Id: String,
        locationCenter: LatLng,
        resolution: Int,
        micEnabled: Boolean,
        timestamp: Long,
        virtualCohortIDs: List<String>? = null,
    ): Result<Unit>

    /**
     * Returns LiveData, so callers observe changes to the list instead of getting one snapshot.
     */
    suspend fun getCurrentUserSessions(): LiveData<List<SessionEntity>>
    suspend fun getSessionsById(id: String): Result<List<SessionEntity>>
    suspend fun logRecordingStartTime(deviceInfo: DeviceInfo, sessionInfo: SessionInfo, virtualCohortIDs: List<String>? = null)
    suspend fun getLocationDataByDates(
        startDate: Long,
        endDate: Long,
    ): Result<List<LocationDataDTO>>
    suspend fun clearCache()
    /**
     * Takes the session's UUID from SessionInfo.sessionUUID, as passed earlier to
     * logRecordingStartTime.
     */
    suspend fun updateRecordingHeartBeatTime(sessionUUID: String, heartBeatTime: Long, logSessionFinished: Boolean)
}
