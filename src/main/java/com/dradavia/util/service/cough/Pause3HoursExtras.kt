/*
 * Tags an intent with the three-hour pause command, a value that must match PauseType3Hours.type.
 */
package com.dradavia.util.service.cough

import android.content.Intent

internal object Pause3HoursExtras : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "EXTRA_COMMAND",
            "EXTRA_PAUSE_RECORDING_3_H"
        )
    }
}
