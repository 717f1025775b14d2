/*
 * Exposes two flags for whether the microphone and camera toggles are supported.
 */
package com.dradavia.util.toggle

interface IToggleManager {

    val supportsMicrophoneToggle: Boolean

    val supportsCameraToggle: Boolean
}
