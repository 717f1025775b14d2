package com.dradavia.util.extension

import android.media.MediaPlayer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The listener is set before prepareAsync so the prepared callback cannot fire before anyone is
 * listening.
 */
suspend fun MediaPlayer.prepareAwait() = suspendCoroutine<MediaPlayer> { cont ->
    setOnPreparedListener { _ ->
        cont.resume(this)
    }
    prepareAsync()
}
