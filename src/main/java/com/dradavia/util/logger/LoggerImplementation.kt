/*
 * Logger whose methods do nothing, and generateLogsFileUriAsync always yields null, so callers
 * must handle a missing log file.
 */
package com.dradavia.util.logger

import android.content.Context
import android.net.Uri

/** No-op logger. */
object LoggerImplementation : Logger {
    override fun init(context: Context) {
    }

    override fun d(message: String) {
    }

    override fun e(message: String) {
    }

    override suspend fun generateLogsFileUriAsync(): Uri? {
        return null
    }
}
