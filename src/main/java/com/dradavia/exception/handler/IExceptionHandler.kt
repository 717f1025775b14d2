/*
 * Contract that turns any Throwable into a non-null message string.
 */
package com.dradavia.exception.handler

interface IExceptionHandler {

    fun getErrorMessage(e: Throwable): String
}
