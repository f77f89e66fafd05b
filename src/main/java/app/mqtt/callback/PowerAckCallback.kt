/*
 * Adapts a String power acknowledgement to a suspended caller by writing value, code and message
 * into the shared holder and resuming the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class PowerAckCallback(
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
        // The ack string is dropped; only Unit versus null records whether it succeeded.
        this.result.value = Unit
        this.result.code = code
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
