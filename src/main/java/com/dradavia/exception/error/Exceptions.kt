/*
 * Groups the app's own exception types in one object, so callers throw and match them by type.
 * Only NetworkRequestException carries data, a code and an optional body; the rest tell their case
 * by class alone.
 */
package com.dradavia.exception.error

import java.io.IOException

object Exceptions {

    /**
     * Extends IOException, as NoResponseContentException does, so a catch of IOException also
     * takes these two.
     */
    class NetworkRequestException(val code: Int, val body: String?) : IOException() {
        override fun toString(): String {
            // Puts code and body ahead of the default text, split by a newline.
            return "code = $code, body = $body,\n${super.toString()}"
        }
    }

    class NoResponseContentException : IOException()

    class NoUserIdException : Exception()

    class UserNameNotFoundException : Exception()

    class TokenFetchException : Exception()

    class UserNotFoundException : Exception()

    class WrongCredentialsException : Exception()

    class WrongPinException : Exception()

    class UserNotDoctorException : Exception()

    class NoConnectionException : Exception()

    class ShareCodeExpiredException : Exception()

    class ShareCodeException : Exception()

    class UnknownException : Exception()

    class AnonymousSignInException : Exception()

    class CoughDetectException : Exception()

    class IncorrectValuesException : Exception()

    class FieldReadingException : Exception()

    /**
     * Nested in Exceptions, so it doesn't clash with java.io.FileNotFoundException.
     */
    class FileNotFoundException : Exception()

    class MissingParameterException : Exception()

    class IncorrectTimeException : Exception()
}
