/*
 * Bridges an IBaseCallback<String> reply to a suspended coroutine: each method fills the shared
 * holder with code and message and resumes the continuation with that holder if not cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class ResumeCallbackUnitB(
    val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    /**
     * Failure still resumes with Result.success, so callers must tell it apart by a null value and
     * the code.
     */
    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            this.value = null
            this.code = code
            this.setMessage(errorCode)
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onSuccess(t: String, code: Int, errorCode: String) {
        result.apply {
            this.value = Unit
            this.code = code
            this.setMessage(errorCode)
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
