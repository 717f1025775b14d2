package com.dradavia.util.periphery.audiorouting

/**
 * Chooses the input device the recording uses while the service runs.
 */
interface AudioRecordingDeviceRouter {

    fun onStart()

    fun onStop()
}
