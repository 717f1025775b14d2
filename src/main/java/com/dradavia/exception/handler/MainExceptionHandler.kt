/*
 * Turns a thrown error into a message for the user. Four exception types are matched.
 * NetworkRequestException takes its message from the JSON error body, and three others map to
 * fixed string resources. Any other type gets the generic error text. Resources come from the
 * application context and load on first use. getErrorMessage is synchronized, so calls from
 * several threads run one at a time.
 */
package com.dradavia.exception.handler

import android.content.Context
import android.content.res.Resources
import com.dradavia.R
import com.dradavia.data.datasource.remote.error.ErrorResponse
import com.dradavia.exception.error.Exceptions
import com.dradavia.exception.parser.IJsonParser
import com.dradavia.util.extension.loge
import javax.inject.Inject

class MainExceptionHandler @Inject constructor(
    context: Context,
    private val jsonParser: IJsonParser
): IExceptionHandler {

    /**
     * Loaded under a lock on first access, so two threads calling at once get the same instance.
     */
    private val resources: Resources by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        context.applicationContext.resources
    }

    @Synchronized
    override fun getErrorMessage(e: Throwable): String {
        return when (e) {
            is Exceptions.NetworkRequestException -> parseNetworkRequestException(e)
            is Exceptions.NoConnectionException -> resources.getString(R.string.all_no_connection_error_msg)
            is Exceptions.UserNotDoctorException -> {
                resources.getString(R.string.share_with_doctor_screen_user_not_doctor_error)
            }
            is Exceptions.ShareCodeExpiredException -> {
                resources.getString(R.string.share_code_expired_exception_msg)
            }
            else -> resources.getString(R.string.all_error_msg)
        }
    }

    private fun parseNetworkRequestException(ex: Exceptions.NetworkRequestException): String {
        loge("parseNetworkRequestException: code = ${ex.code}, body = ${ex.body}")
        // A null body gives an empty string, not the generic text. A body that fails to parse, or
        // parses with a null message, gives the generic error message.
        return if (ex.body != null) {
            return try {
                jsonParser.parseJson(ex.body, ErrorResponse::class.java).error.message
                    ?: resources.getString(R.string.all_error_msg)
            } catch (e: Exception) {
                resources.getString(R.string.all_error_msg)
            }
        } else ""
    }
}
