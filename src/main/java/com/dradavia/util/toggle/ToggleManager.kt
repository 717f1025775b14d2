/*
 * Reports whether the device offers system-wide microphone and camera privacy toggles, querying
 * SensorPrivacyManager afresh each time a property is read.
 */
package com.dradavia.util.toggle

import android.content.Context
import android.hardware.SensorPrivacyManager

class ToggleManager(context: Context) : IToggleManager {

    /**
     * The non-null assertion makes construction throw if the system service lookup returns null.
     */
    private val sensorPrivacyManager = context.getSystemService(SensorPrivacyManager::class.java)!!

    override val supportsMicrophoneToggle: Boolean
        get() = sensorPrivacyManager.supportsSensorToggle(SensorPrivacyManager.Sensors.MICROPHONE)

    override val supportsCameraToggle: Boolean
        get() = sensorPrivacyManager.supportsSensorToggle(SensorPrivacyManager.Sensors.CAMERA)
}
