package com.dradavia.util.extension

import com.dradavia.data.Result
import com.dradavia.domain.Resource

/**
 * Convert [this] [Result] to a [Resource]
 * @return [Resource.Success] if it's a [Result.Success]
 *
 */
fun <T : Any> Result<T>.toResource(): Resource<T> = when (this) {
  is Result.Success -> Resource.Success(data)
  is Result.Error -> Resource.Error(exception)
}

/**
 * Convert [this] [Result] to a [Resource]
 */
inline fun <R, T : Any> Result<R>.toResource(dataMapper: (R) -> T): Resource<T> {
  // The mapper runs only on success. Errors pass the same exception through unchanged.
  return when (this) {
    is Result.Success -> Resource.Success(dataMapper(data))
    is Result.Error -> Resource.Error(exception)
  }
}

/**
 * Map the result of this [Result]
 * @param dataMapper - Mapper to be invoked if the status is successful
 * @return [Result] containing the mapped data
 */
inline fun <R, T : Any> Result<R>.map(dataMapper: (R) -> T): Result<T> {
  // The mapper is never invoked for an error; only the exception is carried over.
  return when (this) {
    is Result.Success -> Result.Success(dataMapper(data))
    is Result.Error -> Result.Error(exception)
  }
}
