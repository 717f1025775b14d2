/*
 * Wrappers that run a call and turn any thrown Exception into a logged Result.Error or a null.
 * They come in plain, suspending and Flow forms.
 */
package com.dradavia.util.extension

import com.dradavia.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

inline fun <T> Any.executeSafeWithResult(
    call: () -> Result<T>
): Result<T> = try {
    call.invoke()
} catch (e: Exception) {
    loge(e)
    Result.Error(e)
}

inline fun <T> Any.executeSafeOrNull(call: () -> T): T? = try {
    call.invoke()
} catch (e: Exception) {
    loge(e)
    null
}

suspend inline fun <T> Any.executeSafeWithResultAsync(call: suspend () -> Result<T>): Result<T> =
    try {
        call.invoke()
    } catch (e: Exception) {
        loge(e)
        Result.Error(e)
    }

/**
 * Only upstream failures are caught; they become one last Result.Error emission, after which the
 * flow completes.
 */
suspend fun <T> Flow<Result<T>>.safe() = this.catch { error ->
    loge(error.stackTraceToString())
    emit(Result.Error(error))
}
