/*
 * Builds the cough-count upload DTO from a stored audio entity, copying its API flags, recording
 * device, peak-detection and model settings field by field.
 */
package com.dradavia.data.mapper

import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.data.datasource.remote.remote.audio.dto.CoughCountDTO
import java.io.File

/**
 * The three nested DTOs are always created. When recordingDevice, peakDetectionConfig or
 * mlModelOptions is null, each field of the matching DTO is null rather than the DTO itself. Only
 * the file's name is sent, not its directory: a path /x/y/rec.wav gives fileName rec.wav.
 */
fun AudioEntity.toDTO(): CoughCountDTO {
    return CoughCountDTO(
        apiVersion = this.apiConfigs.apiVersion,
        fileName = File(this.path).name,
        recordingDevice = CoughCountDTO.RecordingDeviceDTO(
            isBuildInDevice = this.recordingDevice?.isBuildInDevice,
            deviceName = this.recordingDevice?.deviceName,
            deviceType = this.recordingDevice?.deviceType,
            isInputDevice = this.recordingDevice?.isInputDevice,
            isOutputDevice = this.recordingDevice?.isOutputDevice,
        ),
        virtualCohorts = virtualCohorts,
        peakDetectionConfig = CoughCountDTO.PeakDetectionConfigDTO(
            snrThreshold = this.peakDetectionConfig?.snrThreshold,
            loudnessThreshold = this.peakDetectionConfig?.loudnessThreshold,
            highPassFreq = this.peakDetectionConfig?.highPassFreq,
        ),
        mlModelOptions = CoughCountDTO.MlModelOptionsDTO(
            modelVersion = this.mlModelOptions?.modelVersion,
            modelName = this.mlModelOptions?.modelName,
        ),
        deleteOriginalFile = this.apiConfigs.deleteOriginalFile,
        onlinePredict = this.apiConfigs.onlinePredict,
        saveMetadata = this.apiConfigs.saveMetadata,
        diagnostics = this.apiConfigs.diagnostics,
    )
}
