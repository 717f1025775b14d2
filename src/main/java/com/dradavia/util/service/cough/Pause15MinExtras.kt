/*
 * Tags an intent with the 15-minute pause command, a value that must match PauseType15Min.type.
 */
package com.dradavia.util.service.cough

import android.content.Intent

internal object Pause15MinExtras : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "EXTRA_COMMAND",
            "EXTRA_PAUSE_RECORDING_15_MIN"
        )
    }
}
