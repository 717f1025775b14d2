/*
 * Tags an intent with the start-recording command, under the same EXTRA_COMMAND key the pause
 * extras use.
 */
package com.dradavia.util.service.cough

import android.content.Intent

internal object PausedNotificationExtras : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra(
            "EXTRA_COMMAND",
            "EXTRA_START_RECORDING"
        )
    }
}
