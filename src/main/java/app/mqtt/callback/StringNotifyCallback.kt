/*
 * Bridges a callback that carries a string into a coroutine result. Only the outcome is kept: Unit
 * on success and null on failure, together with the code and message. The holder is then handed to
 * the continuation unless it was cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringNotifyCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
    override fun onSuccess(t: String, code: Int, errorCode: String) {
        result.value = Unit
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
