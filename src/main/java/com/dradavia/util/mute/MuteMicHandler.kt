package com.dradavia.util.mute

import android.content.Context
import com.dradavia.util.service.cough.CoughTrackingService
import javax.inject.Inject

/**
 * Mutes the cough tracking while the app plays a sound itself, so the playback is not recorded,
 * and resumes it afterwards. A tracking that is paused, stopped or not running is left alone.
 */
class MuteMicHandler @Inject constructor(
    private val context: Context
) : IMuteMicHandler {

    override fun onMuteStateChanged(isMicrophoneMute: Boolean) {
        when {
            isMicrophoneMute && CoughTrackingService.isRunning() -> CoughTrackingService.mute(context)

            !isMicrophoneMute && CoughTrackingService.isMuted() -> CoughTrackingService.resume(context)
        }
    }
}
