/*
 * Stores location records and recording sessions for the signed-in user in Firestore and reads
 * them back. Location records go into one shared collection tagged with the uid. Sessions live
 * under user_sounds/{uid}/sessions/{sessionUUID}. Sessions are also kept in an in-memory LiveData
 * map keyed by session id: logRecordingStartTime adds entries, updateRecordingHeartBeatTime
 * refreshes them, getCurrentUserSessions fills the map from Firestore and exposes it as a list,
 * and clearCache empties it.
 */
package com.dradavia.data.datasource.remote.remote.cough

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.google.android.gms.maps.model.LatLng
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.GeoPoint
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.remote.remote.core.BaseRemoteDataSource
import com.dradavia.data.datasource.remote.remote.user.dto.LocationDataDTO
import com.dradavia.data.datasource.remote.remote.user.dto.ofDocumentSnapshot
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.executeSafeWithResultAsync
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.notify
import com.dradavia.util.extension.putAndNotify

import java.util.Collections

import javax.inject.Inject

import kotlinx.coroutines.tasks.await

/**
 * This is the data source for all analytics data. Including the sessions where user is recording
 * and the location data.
 */
class AnalyticsDataRemoteDataSource @Inject constructor() :
    BaseRemoteDataSource(),
    IAnalyticsDataRemoteDataSource {

    /**
     * Firestore field and collection names; UID_KEY and SESSIONS_FIELD_USER_ID hold the same
     * value, so location and session documents use one uid field name.
     */
    companion object {
        private const val UID_KEY = "uid"
        private const val APP_VERSION_KEY = "app_version"
        private const val APP_ANALYTICS_COLLECTION_PATH = "user_sounds"
        private const val APP_ANALYTICS_SESSIONS_PATH = "sessions"
        private const val LOCATION_COLLECTION_PATH = "location_data"
        private const val FIELD_VIRTUAL_COHORTS = "virtual_cohorts"

        private const val LOCATION_DATA_LOCATION_KEY = "location"
        private const val LOCATION_DATA_RESOLUTION_KEY = "resolution"
        private const val LOCATION_DATA_MIC_ENABLED_KEY = "mic_enabled"

        private const val SESSIONS_FIELD_USER_ID = "uid"
        private const val SESSIONS_FIELD_APP_VERSION = "app_version"
        private const val SESSIONS_FIELD_RECORDING_START_TIME = "recording_start_time"
        private const val SESSIONS_FIELD_LATEST_HEARTBEAT_TIME = "latest_heartbeat_time"
        private const val SESSIONS_FIELD_IS_SESSION_FINISHED = "is_session_finished"

        private const val DEVICE_FIELD_DEVICE_INFO = "device_info"
        private const val DEVICES_FIELD_MODEL = "model"
        private const val DEVICES_FIELD_VENDOR = "vendor"
        private const val DEVICES_FIELD_OS_VERSION = "os_version"
        private const val DEVICES_FIELD_DEVICE_ID = "device_id"
    }

    private val fireStore = FirebaseFirestore.getInstance()
    /**
     * The map is keyed by session id, so adding a session that is already there replaces its
     * entry. synchronizedMap serializes each single call such as put, putAll or clear, but not a
     * sequence of calls.
     */
    private val cachedSessions: MutableLiveData<MutableMap<String, SessionEntity>> =
        MutableLiveData(Collections.synchronizedMap(mutableMapOf()))

    override suspend fun addLocationData(
        locationH3Id: String,
        locationCenter: LatLng,
        resolution: Int,
        micEnabled: Boolean,
        timestamp: Long,
        virtualCohortIDs: List<String>?
    ): Result<Unit> {
        return executeSafeWithResultAsync {

            // A null cohort list is stored as an empty list, so the virtual_cohorts field is an
            // array in every location document.
            val data = mutableMapOf<String, Any?>(
                LOCATION_DATA_LOCATION_KEY to locationH3Id,
                "location_center" to GeoPoint(
                    locationCenter.latitude,
                    locationCenter.longitude
                ),
                LOCATION_DATA_RESOLUTION_KEY to resolution,
                LOCATION_DATA_MIC_ENABLED_KEY to micEnabled,
                "timestamp" to timestamp,
                UID_KEY to userId,
                APP_VERSION_KEY to "aa1.0.1(4)",
                FIELD_VIRTUAL_COHORTS to (virtualCohortIDs ?: emptyList())
            )

            fireStore
                .collection(LOCATION_COLLECTION_PATH)
                .document()
                .set(data)
                .await()


            Result.Success(Unit)
        }
    }

    /**
     * The start bound is exclusive and the end bound inclusive: with startDate 1000 and endDate
     * 2000, a record at 1000 is left out and one at 2000 is returned.
     */
    override suspend fun getLocationDataByDates(
        startDate: Long,
        endDate: Long
    ): Result<List<LocationDataDTO>> {
        return executeSafeWithResultAsync {
            // With no signed-in user this returns NoUserIdException without querying.
            val currentUserId = firebaseAuth.currentUser?.uid
                ?: return@executeSafeWithResultAsync Result.Error(Exceptions.NoUserIdException())
            val result = fireStore
                .collection(LOCATION_COLLECTION_PATH)
                .whereEqualTo(UID_KEY, currentUserId)
                .whereGreaterThan("timestamp", startDate)
                .whereLessThanOrEqualTo("timestamp", endDate)
                .get()
                .await()
                .documents.map {
                    LocationDataDTO.ofDocumentSnapshot(it)
                }

            Result.Success(result)
        }
    }

    override suspend fun logRecordingStartTime(
        deviceInfo: DeviceInfo,
        sessionInfo: SessionInfo,
        virtualCohortIDs: List<String>?
    ) {
        // Any exception is logged and swallowed, so the caller gets no sign that the write failed.
        try {
            logd("logRecordingStartTime")

            val userId = firebaseAuth.currentUser?.uid
            // With no signed-in user, nothing is written and nothing is cached.
            if (userId != null) {
                logd("userId = $userId")
        // A new session starts with is_session_finished set to false. The OS version comes from
        // sessionInfo but is stored inside the device_info map together with the device fields.
        val sessionData = mutableMapOf<String, Any?>(
            SESSIONS_FIELD_APP_VERSION to sessionInfo.appVersion,
            SESSIONS_FIELD_LATEST_HEARTBEAT_TIME to sessionInfo.heartBeatTime,
            SESSIONS_FIELD_RECORDING_START_TIME to sessionInfo.startTime,
            SESSIONS_FIELD_IS_SESSION_FINISHED to false,
            FIELD_VIRTUAL_COHORTS to (virtualCohortIDs ?: emptyList()),
            DEVICE_FIELD_DEVICE_INFO to mapOf(
                DEVICES_FIELD_DEVICE_ID to deviceInfo.deviceUUID,
                DEVICES_FIELD_MODEL to deviceInfo.model,
                DEVICES_FIELD_VENDOR to deviceInfo.vendor,
                DEVICES_FIELD_OS_VERSION to sessionInfo.osVersion
            ),
            SESSIONS_FIELD_USER_ID to userId
        )
                logd("sessionData = $sessionData")
                logd("sessionInfo = $sessionInfo")
                // The session UUID is the document id, so logging the same session again replaces
                // its document.
                fireStore
            .collection(APP_ANALYTICS_COLLECTION_PATH)
            .document(userId)
            .collection(APP_ANALYTICS_SESSIONS_PATH)
            .document(sessionInfo.sessionUUID)
            .set(sessionData)

        // The cache uses the same session UUID as its key so that updateRecordingHeartBeatTime can
        // find this entry later.
        cachedSessions.putAndNotify(
                    sessionInfo.sessionUUID,
            SessionEntity(
                        id = sessionInfo.sessionUUID,
                        startTime = sessionInfo.startTime,
                        lastHeartBeat = sessionInfo.heartBeatTime
            )
        )
                logd("${cachedSessions.value?.size}")
            }
        } catch (e: Exception) {
            loge(e)
        }
    }

    override suspend fun updateRecordingHeartBeatTime(
        sessionUUID: String,
        heartBeatTime: Long,
        logSessionFinished: Boolean
    ) {
        try {
            // Here the uid comes from the inherited userId, not from firebaseAuth as in
            // logRecordingStartTime.
            val userId = this.userId
            logd("updateRecordingHeartBeatTime")
            logd("userId = $userId")

            // update sends only these fields, so the start time, device info and cohorts already
            // in the document stay as they are.
            val heartBeatData = mutableMapOf<String, Any>(
                SESSIONS_FIELD_LATEST_HEARTBEAT_TIME to heartBeatTime
            )
            // The finished flag is only ever set to true here and is never reset to false.
            if (logSessionFinished) {
                heartBeatData[SESSIONS_FIELD_IS_SESSION_FINISHED] = true
            }

            logd("heartBeatData = $heartBeatData")

            fireStore
                .collection(APP_ANALYTICS_COLLECTION_PATH)
                .document(userId)
                .collection(APP_ANALYTICS_SESSIONS_PATH)
                .document(sessionUUID)
                .update(heartBeatData)

            // Only sessions that are already cached get refreshed; copy keeps the id and start
            // time. An unknown sessionUUID creates no cache entry.
            cachedSessions.value?.get(sessionUUID)?.let { cachedSession ->
                cachedSessions.putAndNotify(
                    sessionUUID,
                    cachedSession.copy(lastHeartBeat = heartBeatTime)
                )
            }
        } catch (e: Exception) {
            loge(e)
        }
    }

    /**
     * A size of one usually means only the session just started is cached, so the history is
     * fetched in that case too. Once two or more entries are cached, no fetch happens until
     * clearCache.
     */
    override suspend fun getCurrentUserSessions(): LiveData<List<SessionEntity>> {
        val currentUserId = FirebaseAuth.getInstance().currentUser?.uid
        logd("getCurrentUserSessions \ncachedSessions.value = ${cachedSessions.value}")
        // Fetch from remote only when the cache is empty or holds just the current session
        if (!currentUserId.isNullOrEmpty() &&
            (cachedSessions.value.isNullOrEmpty() ||
                cachedSessions.value?.size == 1)
        ) {
            val latestSessionsResult = getSessionsById(currentUserId)
            if (latestSessionsResult is Result.Success) {
                // putAll merges the fetched sessions into the cache: a fetched session replaces a
                // cached one with the same id, and sessions that exist only in the cache are kept.
                cachedSessions.value?.putAll(latestSessionsResult.data.associateBy { it.id })
                // Changing the map in place does not change the LiveData's value, so observers are
                // only told about it through this call.
                cachedSessions.notify()
            }
        }
        logd("${cachedSessions.value?.size}")
        // Each call returns a new derived LiveData that emits the map's values as a list, in the
        // map's insertion order.
        return cachedSessions.map { it.map { entry -> entry.value } }
    }

    /**
     * id is a user id used as the parent document path, not a session id.
     */
    override suspend fun getSessionsById(id: String): Result<List<SessionEntity>> {
        return executeSafeWithResultAsync {
            val sessionCollectionRef = fireStore
                .collection(APP_ANALYTICS_COLLECTION_PATH)
                .document(id)
                .collection(APP_ANALYTICS_SESSIONS_PATH)

            logd("getSessionsById before calling get().await()")

            val result = sessionCollectionRef.get().await()

            logd("getSessionsById after calling get().await(). Result = $result")

            // A missing start or heartbeat field becomes -1, so every document still yields a
            // SessionEntity.
            val resultSessions = result.documents.map { document ->
                SessionEntity(
                    id = document.id,
                    startTime =
                    document
                        .getLong("recording_start_time") ?: -1,
                    lastHeartBeat =
                    document
                        .getLong("latest_heartbeat_time") ?: -1
                )
            }

            logd("getSessionsById after mapping). sessions count = ${resultSessions.size}")

            Result.Success(resultSessions)
        }
    }

    /**
     * The map is cleared in place without a notify, so observers keep their last list until the
     * next change is published.
     */
    override suspend fun clearCache() {
        cachedSessions.value?.clear()
    }

}
