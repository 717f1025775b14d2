/*
 * Callback told whenever the microphone mute state changes. MuteMicHandler implements it.
 */
package com.dradavia.util.mute

interface IMuteMicHandler {

    fun onMuteStateChanged(isMicrophoneMute: Boolean)
}
