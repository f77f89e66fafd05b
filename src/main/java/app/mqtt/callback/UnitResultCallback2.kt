/*
 * Turns a String-typed SDK callback into a Unit outcome for a suspended coroutine, filling the
 * shared holder and resuming with success either way.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

class UnitResultCallback2(
    val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    /**
     * The String payload is discarded; a non-null Unit value alone marks success.
     */
    override fun onSuccess(t: String, code: Int, errorCode: String) {
        this.result.value = Unit
        this.result.code = code
        this.result.message = errorCode
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Null value signals failure; code and message keep the details.
     */
    override fun onFailure(code: Int, errorCode: String) {
        this.result.value = null
        this.result.code = code
        this.result.message = errorCode
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
