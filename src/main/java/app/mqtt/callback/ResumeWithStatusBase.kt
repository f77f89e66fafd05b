/*
 * Resumes a suspended coroutine for requests whose reply carries no needed data. The String
 * payload is dropped, and the holder's value becomes Unit on success or null on failure.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithStatusBase(
        private val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
        private val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    /**
     * Resumes with Result.success even on failure, so callers must test value for null or read
     * code rather than catch an exception.
     */
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultHolder: CallbackResultHolder<Unit> = result
            continuation.resumeWith(Result.success(resultHolder))
        }
    }

    override fun onSuccess(t: String, statusCode: Int, errorCode: String) {
        result.value = Unit
        result.code = statusCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<Unit>> = continuation
            val resultHolder: CallbackResultHolder<Unit> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }
}
