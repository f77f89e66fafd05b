/*
 * Converts a String reset acknowledgement into a coroutine result by filling the shared holder's
 * value, code and message, then resuming the waiting continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ResetAckCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    private val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {

    override fun onFailure(errorCode: Int, errorMessage: String) {
        result.value = null
        result.code = errorCode
        result.errorMessage = errorMessage

        if (continuation.isCancelled) return

        continuation.resume(result)
    }

    override fun onSuccess(ack: String, code: Int, message: String) {
        // Unit stands for success and null for failure; the ack text is not kept.
        this.result.value = Unit
        this.result.code = code
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
