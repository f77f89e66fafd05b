package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * A String acknowledgement for callers that hold Unit or Unit?: Unit on success, null on failure,
 * with the callback's code and message. A cancelled caller is not resumed.
 */
class UnitAckCallback<U>(
    val continuation: CancellableContinuation<CallbackResultHolder<U>>,
    val result: CallbackResultHolder<U>
) : IBaseCallback<String> {
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(data: String, code: Int, errorCode: String) {
        result.value = Unit as U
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
