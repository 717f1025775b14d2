/*
 * Logging contract: set up with a Context, log debug and error messages, and export the logs as a
 * nullable file Uri. The companion's instance always refers to LoggerImplementation.
 */
package com.dradavia.util.logger

import android.content.Context
import android.net.Uri

interface Logger {

    fun init(context: Context)

    fun d(message: String)

    fun e(message: String)

    suspend fun generateLogsFileUriAsync(): Uri?

    companion object {

        val instance: Logger = LoggerImplementation
    }
}
