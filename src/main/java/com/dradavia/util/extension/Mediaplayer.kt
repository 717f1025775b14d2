package com.dradavia.util.extension

import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The listeners are set before prepareAsync so neither callback can fire before anyone is
 * listening. A failed preparation cancels the wait; the error is left unhandled, so the player
 * still calls its completion listener.
 */
suspend fun MediaPlayer.prepareAwait() = suspendCancellableCoroutine<MediaPlayer> { cont ->
    setOnPreparedListener { _ ->
        cont.resume(this)
    }
    setOnErrorListener { _, _, _ -> cont.cancel(); false }
    prepareAsync()
}
