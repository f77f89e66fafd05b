package app.util

import app.ui.Result

/** Runs action with the value of a success; returns this result for chaining. */
inline fun <T> Result<T>.onSuccess(action: (value: T) -> Unit): Result<T> {
    if (this is Result.Success) action(value)
    return this
}

/** Runs action with the error and the value a failure may carry; returns this result for chaining. */
inline fun <T> Result<T>.onFailure(action: (throwable: Throwable, value: T?) -> Unit): Result<T> {
    if (this is Result.Failure) action(throwable, value)
    return this
}
