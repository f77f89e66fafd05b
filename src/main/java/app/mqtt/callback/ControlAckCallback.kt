/*
 * Adapts a String control acknowledgement to a suspended caller by filling the shared holder with
 * value, code and message and then resuming the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ControlAckCallback(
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
        // Unit signals success, while failure leaves value null; the ack string itself is not
        // kept.
        this.result.value = Unit
        this.result.code = code
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
