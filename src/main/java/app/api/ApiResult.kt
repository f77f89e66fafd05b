package app.api

/**
 * What a cloud call gave: Success with the received value, or Failure with the error that ended it.
 */
sealed class ApiResult<out T> {
    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Failure(val error: Throwable) : ApiResult<Nothing>()
}
