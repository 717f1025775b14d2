/*
 * Describes an audio device; each field is nullable and defaults to null if omitted.
 */
package com.dradavia.data.datasource.local.entity.audio

data class AudioDeviceEntity(
    val isBuildInDevice: Boolean? = null,
    val deviceName: String? = null,
    val deviceType: String? = null,
    val isInputDevice: Boolean? = null,
    val isOutputDevice: Boolean? = null,
)
