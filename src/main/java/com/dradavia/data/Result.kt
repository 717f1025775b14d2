/*
 * Represents an operation's outcome: Success holds non-null data, Error holds a Throwable, and
 * toString labels each case.
 */
package com.dradavia.data

sealed class Result<out T> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Throwable) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}
