/*
 * Holds a device's UUID, vendor and model for logRecordingStartTime.
 */
package com.dradavia.data.datasource.remote.remote.cough

data class DeviceInfo(
    val deviceUUID:String,
    val vendor:String,
    val model:String
)
