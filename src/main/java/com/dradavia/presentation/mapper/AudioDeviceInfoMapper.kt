/*
 * Converts a platform AudioDeviceInfo into the app's AudioDeviceEntity. The compat wrapper reads
 * the device only on API 23 or newer and returns a default entity on older versions.
 */
package com.dradavia.presentation.mapper

import android.media.AudioDeviceInfo
import android.os.Build
import com.dradavia.data.datasource.local.entity.audio.AudioDeviceEntity
import com.dradavia.util.extension.getDeviceType

fun AudioDeviceInfo.toEntity(): AudioDeviceEntity {
    // Only the built-in mic, earpiece and speaker count as built in, so any other device type,
    // such as wired or Bluetooth, gives false.
    val isBuiltInDevice =
        (this.type == AudioDeviceInfo.TYPE_BUILTIN_MIC || this.type == AudioDeviceInfo.TYPE_BUILTIN_EARPIECE || this.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER)
    return AudioDeviceEntity(
        isBuildInDevice = isBuiltInDevice,
        deviceName = this.productName.toString(),
        deviceType = this.getDeviceType(),
        isInputDevice = this.isSource,
        isOutputDevice = this.isSink
    )
}

fun AudioDeviceInfo.toEntityCompat(): AudioDeviceEntity =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        this.toEntity()
    } else {
        AudioDeviceEntity()
    }
