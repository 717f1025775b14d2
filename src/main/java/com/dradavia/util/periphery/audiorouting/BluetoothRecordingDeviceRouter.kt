package com.dradavia.util.periphery.audiorouting

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import com.dradavia.util.extension.logd
import javax.inject.Inject

/**
 * Records through a connected Bluetooth headset microphone: the SCO link is opened while the
 * service runs and closed when it stops. Without such a headset the default microphone is used.
 */
class BluetoothRecordingDeviceRouter @Inject constructor(
    private val context: Context
) : AudioRecordingDeviceRouter {

    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    private var isScoStarted = false

    override fun onStart() {
        if (isScoStarted || !audioManager.isBluetoothScoAvailableOffCall || !hasBluetoothInput()) return
        logd(TAG, "onStart: route recording to the bluetooth headset")
        audioManager.startBluetoothSco()
        audioManager.isBluetoothScoOn = true
        isScoStarted = true
    }

    override fun onStop() {
        if (!isScoStarted) return
        logd(TAG, "onStop: release the bluetooth headset")
        audioManager.isBluetoothScoOn = false
        audioManager.stopBluetoothSco()
        isScoStarted = false
    }

    private fun hasBluetoothInput(): Boolean =
        audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS)
            .any { it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO }

    companion object {
        private val TAG = BluetoothRecordingDeviceRouter::class.java.name
    }
}
