/*
 * Reports the outcome of an SDK String callback to a coroutine through a CallbackResultHolder of
 * Unit, resuming it on success and failure alike.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class StringCallback5(
    private val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    private val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            this.value = null
            this.code = code
            this.message = errorCode
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * t is discarded; for example onSuccess(t, 7, m) yields value Unit, code 7, message m, while a
     * failure gives a null value.
     */
    override fun onSuccess(t: String, code: Int, errorCode: String) {
        result.apply {
            this.value = Unit
            this.code = code
            this.message = errorCode
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
