/*
 * Resumes a waiting coroutine with a Unit holder after a String acknowledgement, recording code
 * and message whether the reply succeeded or failed.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringAckCallback5(
    val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    override fun onFailure(code: Int, errorCode: String) {
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onSuccess(data: String, code: Int, errorCode: String) {
        // Discards the received String; Unit in data signals success, null signals failure.
        result.data = Unit
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
