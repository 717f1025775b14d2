/*
 * Registers an AudioRecordingCallback for the lifetime of a LifecycleOwner and turns its
 * configuration updates into silence on/off changes for one listener. observe does nothing when
 * the toggle manager reports no microphone toggle support. Otherwise the callback reports only
 * transitions, and the owner's onDestroy unregisters it. Each observe call registers a separate
 * callback.
 */
package com.dradavia.util.record.silence

import android.content.Context
import android.media.AudioManager
import android.media.AudioRecordingConfiguration
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.annotation.RequiresApi
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dradavia.util.toggle.IToggleManager
import javax.inject.Inject

/**
 * Reports when the system silences the app's recording, for example while the microphone privacy
 * toggle is off. The recording keeps running while silenced, so the end of the silence is seen too.
 */
class SilenceManager @Inject constructor(
    private val context: Context,
    private val toggleManager: IToggleManager
) : ISilenceManager {

    /**
     * Resolved on first use, so the system service is only looked up when a callback is actually
     * registered.
     */
    private val audioManager: AudioManager by lazy {
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    override fun observe(owner: LifecycleOwner, observer: ISilenceManager.OnSilenceChangedListener) {
        if (!toggleManager.supportsMicrophoneToggle) return

        val callback = object : AudioManager.AudioRecordingCallback() {
            // Starts at false, so the first update is reported only if some recording is already
            // silenced. Each observe call has its own flag.
            private var isSilenced = false

            override fun onRecordingConfigChanged(configs: MutableList<AudioRecordingConfiguration>) {
                // One silenced client is enough. For example, two configurations with one silenced
                // give true, while an empty list gives false and ends a reported silence.
                val silenced = configs.any { it.isClientSilenced }
                if (silenced != isSilenced) {
                    isSilenced = silenced
                    observer.onStateChanged(silenced)
                }
            }
        }
        // Callbacks run on the main thread, so the listener is invoked there.
        audioManager.registerAudioRecordingCallback(callback, Handler(Looper.getMainLooper()))

        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                audioManager.unregisterAudioRecordingCallback(callback)
            }
        })
    }
}
