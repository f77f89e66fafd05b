/*
 * Delivers a String acknowledgement to a suspended caller as a Unit result: both callbacks fill
 * the holder, then resume the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringAckCallback6(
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
        // The String content is not stored; Unit is written so data is non-null only on this path.
        result.data = Unit
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
