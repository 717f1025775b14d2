/*
 * Contract for analytics writes: a recording session is keyed by its UUID, logged once at start
 * and then updated by heartbeats, while location samples come back as a Result.
 */
package com.dradavia.domain.repository

import com.google.android.gms.maps.model.LatLng
import com.dradavia.data.Result
import javax.inject.Singleton

@Singleton
interface IAnalyticsDataRepository {
    suspend fun logRecordingStartTime(sessionUUID: String, startTime: Long)
    suspend fun updateRecordingHeartBeatTime(sessionUUID: String, heartBeatTime:Long, isSessionFinished:Boolean)
    suspend fun addLocationData(locationH3Id:String, locationCenter: LatLng, resolution: Int, micEnabled:Boolean, timestamp:Long):Result<Unit>
}
