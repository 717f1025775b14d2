/*
 * Describes one sound submitted for cough counting, which Gson writes under the snake_case keys
 * named in @SerializedName. The outer class holds the API version, file name and recording device,
 * while the nested classes group the device details, peak-detection settings and model choice.
 */
package com.dradavia.data.datasource.remote.remote.audio.dto

import com.google.gson.annotations.SerializedName

/**
 * Only apiVersion, fileName and recordingDevice must be supplied. The other fields default to
 * null, and Gson's default settings leave null fields out of the JSON.
 */
data class CoughCountDTO (
    @SerializedName("api_version") val apiVersion: Int,
    @SerializedName("file_name") val fileName: String,
    @SerializedName("recording_device") val recordingDevice: RecordingDeviceDTO,
    @SerializedName("virtual_cohorts") val virtualCohorts: List<String>? = null,
    @SerializedName("peak_detection_configs") val peakDetectionConfig: PeakDetectionConfigDTO? = null,
    @SerializedName("ml_model_options") val mlModelOptions: MlModelOptionsDTO? = null,
    @SerializedName("delete_original_file") val deleteOriginalFile: Boolean? = null,
    @SerializedName("online_predict") val onlinePredict: Boolean? = null,
    @SerializedName("save_metadata") val saveMetadata: Boolean? = null,
    @SerializedName("diagnostics") val diagnostics: Boolean? = null
) {
    /**
     * Every field defaults to null, so RecordingDeviceDTO() is a valid empty device.
     */
    data class RecordingDeviceDTO(
        @SerializedName("is_build_in_device") val isBuildInDevice: Boolean? = null,
        @SerializedName("device_name") val deviceName: String? = null,
        @SerializedName("device_type") val deviceType: String? = null,
        @SerializedName("is_input_device") val isInputDevice: Boolean? = null,
        @SerializedName("is_output_device") val isOutputDevice: Boolean? = null
    )

    /**
     * Fields are nullable but have no defaults, so each must be passed explicitly, even as null.
     */
    data class PeakDetectionConfigDTO(
        @SerializedName("snr_threshold") val snrThreshold: Int?,
        @SerializedName("loudness_threshold") val loudnessThreshold: Int?,
        @SerializedName("high_pass_freq") val highPassFreq: Double?
    )

    data class MlModelOptionsDTO(
        @SerializedName("model_version") val modelVersion: String?,
        @SerializedName("model_name") val modelName: String?
    )
}
