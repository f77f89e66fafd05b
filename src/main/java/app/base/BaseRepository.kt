package app.base

import app.mqtt.callback.CallbackResultHolder

/**
 * Base of the repositories: turns a reply that brought no value into the error a Result carries.
 */
open class BaseRepository {
    /** The reply's message (or its code when it has none) as a Throwable for Result.Failure. */
    fun errorMessage(holder: CallbackResultHolder<*>): Throwable =
        Exception(holder.errorMessage?.takeIf { it.isNotEmpty() } ?: "error code ${holder.code}")
}
