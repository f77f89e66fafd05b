package app.api

/**
 * Outcome of a cloud call: the received value, or the error that ended it.
 */
sealed class ApiResult<out T> {
    class Success<out T>(val value: T) : ApiResult<T>() {
        val data: T get() = value
    }

    class Failure(val value: Throwable) : ApiResult<Nothing>()
}
