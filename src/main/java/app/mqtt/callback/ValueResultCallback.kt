package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Bridges an SDK callback whose payload the caller keeps as it is: value is the payload on
 * success and null on failure; code and message are the callback's. A cancelled caller is not
 * resumed.
 */
class ValueResultCallback<T>(
    val continuation: CancellableContinuation<CallbackResultHolder<T>>,
    val result: CallbackResultHolder<T>
) : IBaseCallback<T> {
    override fun onSuccess(data: T, code: Int, errorCode: String) {
        result.value = data
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
