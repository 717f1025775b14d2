package com.dradavia.domain

/**
 * A generic sealed class that represents the result of an operation
 */
sealed class Resource<out T> {
    /**
     * The T : Any bound means Success can never wrap null data.
     */
    data class Success<out T : Any>(val data: T) : Resource<T>()

    data class Error(val exception: Throwable) : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    override fun toString(): String {
        /**
         * This when covers all three sealed subtypes, so adding a subtype breaks compilation here
         * until it is handled.
         */
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
