/*
 * Waits for the given delay, skipped when zero or negative, then calls handleStartCommand on the
 * main dispatcher unless pauseJob is cancelled.
 */
package com.dradavia.util.service.cough

import com.dradavia.util.extension.logd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun CoughTrackingService.startRecordingAfterDelay(startDelay: Long) {
    if (startDelay > 0) {
        delay(startDelay)
    }
    // This is read after the delay so that a cancel during the wait is seen, and a null pauseJob
    // counts as not cancelled.
    val isCancelled = pauseJob?.isCancelled ?: false
    logd(CoughTrackingService.TAG, "startRecording pauseJob?.isCancelled = $isCancelled", true)
    if (!isCancelled) {
        withContext(Dispatchers.Main) {
            handleStartCommand()
        }
    }
}
