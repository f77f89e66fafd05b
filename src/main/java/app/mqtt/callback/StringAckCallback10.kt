/*
 * Turns an SDK acknowledgement into a coroutine resume: both callbacks fill resultHolder's value,
 * code and errorMessage, then resume the continuation with it unless it was cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class StringAckCallback10(
    val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    val resultHolder: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    override fun onFailure(code: Int, errorCode: String) {
        resultHolder.value = null
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }

    override fun onSuccess(t: String, code: Int, errorCode: String) {
        // The String payload is dropped; Unit here versus null on failure is what marks success.
        resultHolder.value = Unit
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }
}
