package app.repository

import app.mqtt.callback.CallbackResultHolder
import com.taltatro.mqtt.sdk.callback.IBaseCallback

/**
 * The SDK callback for one request whose reply is taken as (requestId, code, message, data):
 * requestId is the id the request returned (kept in holder), data is null on failure.
 */
fun <T> sdkReply(
    holder: CallbackResultHolder<*>,
    block: (requestId: Long, code: Int, message: String?, data: T?) -> Unit
): IBaseCallback<T> = object : IBaseCallback<T> {
    override fun onSuccess(t: T, code: Int, msg: String?) = block(holder.requestId, code, msg, t)

    override fun onFailure(code: Int, msg: String?) = block(holder.requestId, code, msg, null)
}

/** The same for a command the SDK acknowledges with a text: data is Unit on success, null on failure. */
fun sdkAck(
    holder: CallbackResultHolder<*>,
    block: (requestId: Long, code: Int, message: String?, data: Unit?) -> Unit
): IBaseCallback<String> = sdkReply<String>(holder) { requestId, code, message, data ->
    block(requestId, code, message, data?.let { Unit })
}
