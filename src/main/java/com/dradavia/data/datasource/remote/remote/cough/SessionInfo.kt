/*
 * Holds one recording session's UUID, start and heartbeat times, and the app and OS versions.
 */
package com.dradavia.data.datasource.remote.remote.cough

data class SessionInfo(
    val sessionUUID: String,
    val startTime:Long,
    val heartBeatTime:Long,
    val appVersion:String,
    val osVersion:String
)
