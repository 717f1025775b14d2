/*
 * Defines one row of the Room table audio, holding a recording's start time, decibel statistics,
 * location, file path, device and config settings, plus an upload flag.
 */
package com.dradavia.data.datasource.local.entity.audio

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dradavia.domain.model.configs.MlModelOptionsEntity
import com.dradavia.domain.model.configs.PeakDetectionConfigEntity
import com.dradavia.domain.model.proceessingengine.ApiConfigs

/**
 * Keyed by start_ms, so two recordings starting in the same millisecond cannot be stored as
 * separate rows; only isUploaded is a var, so that flag can change on the object.
 */
@Entity(tableName = "audio")
data class AudioEntity(
    @PrimaryKey @ColumnInfo(name = "start_ms") val timestamp: Long,
    val decibelAverage: Int = 0,
    val decibelPeak: Int = 0,
    val sd: Float = 0F,
    val length: Float = 0F,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val path: String,
    val fullWindow: Boolean = false,
    val recordingDevice: AudioDeviceEntity? = null,
    val peakDetectionConfig: PeakDetectionConfigEntity? = null,
    val virtualCohorts: List<String>? = null,
    val mlModelOptions: MlModelOptionsEntity? = null,
    val apiConfigs: ApiConfigs = ApiConfigs.defaultConfigs,
    @ColumnInfo(name = "uploaded") var isUploaded: Boolean = false,
)
