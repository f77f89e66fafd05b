package app.wifi.cloud

import app.mqtt.callback.CallbackResultHolder

/**
 * The error a failed request leaves in its holder: the SDK's message, with its code.
 */
internal fun CallbackResultHolder<*>.toError(): Throwable =
    Exception("${message ?: ""} ($code)")
