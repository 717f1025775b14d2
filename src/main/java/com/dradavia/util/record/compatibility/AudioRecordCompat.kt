/*
 * Registers a routing-change callback on an AudioRecord on API 24 and up, and hands each new
 * AudioRouting to the caller's lambda on the given handler's thread. On older versions it only
 * logs an error and registers nothing.
 */
package com.dradavia.util.record.compatibility

import android.media.AudioRecord
import android.media.AudioRouting
import android.os.Build
import android.os.Handler
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.loge

object AudioRecordCompat {
    fun addOnRoutingChangeListener(
        audioRecord: AudioRecord,
        handler: Handler,
        onRoutingChanged: (AudioRouting) -> Unit
    ) {
        // AudioRouting and addOnRoutingChangedListener exist only from API 24 (N), so this check
        // must stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            audioRecord.addOnRoutingChangedListener(object :
                AudioRouting.OnRoutingChangedListener {
                override fun onRoutingChanged(routing: AudioRouting) {
                    logd("DEBUG_TAG", "addOnRoutingChangeListener Build.VERSION.SDK_INT >= Build.VERSION_CODES.N")
                    onRoutingChanged.invoke(routing)
                }
            }, handler)
        } else {
            loge("DEBUG_TAG", "addOnRoutingChangeListener Unsupported Android version")
        }
    }
}
