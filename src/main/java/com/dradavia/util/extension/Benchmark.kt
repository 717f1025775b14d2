package com.dradavia.util.extension

/**
 * milliseconds
 */
inline fun <T> measureTimeMillis(loggingFunction: (Long) -> Unit, function: () -> T): T {
    val start = System.currentTimeMillis()
    val result = function()
    // If function() throws, nothing is logged and the exception propagates.
    loggingFunction(System.currentTimeMillis() - start)

    return result
}

inline fun <T> measureTimeNanos(loggingFunction: (Long) -> Unit, function: () -> T): T {
    // nanoTime is monotonic, so the difference holds even if the wall clock changes.
    val start = System.nanoTime()
    val result = function()
    loggingFunction(System.nanoTime() - start)

    return result
}

/**
 * Log time it runs and appends provided message before value
 * ```
 * Example:
 * val result = logTimeMillis("TAG", "method took:") { method(2) }
 * => method took: 1ms
 * ```
 */
inline fun <T> logTimeMillis(logTag: String, logMessage: String, function: () -> T?): T? {
    val start = System.currentTimeMillis()
    val tempVal: T? = function()
    logd(logTag, "$logMessage ${System.currentTimeMillis() - start}ms")

    return tempVal
}
