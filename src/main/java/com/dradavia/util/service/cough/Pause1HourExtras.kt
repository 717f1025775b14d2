/*
 * Tags an intent with the one-hour pause command, a value that must match PauseType1Hour.type.
 */
package com.dradavia.util.service.cough

import android.content.Intent

internal object Pause1HourExtras : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "EXTRA_COMMAND",
            "EXTRA_PAUSE_RECORDING_1_H"
        )
    }
}
