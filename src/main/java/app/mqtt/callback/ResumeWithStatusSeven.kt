/*
 * Maps a String-typed SDK reply to CallbackResultHolder<Unit> and resumes the waiting coroutine
 * with that holder, whichever method runs.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * Both methods share continuation and result. Resuming the same CancellableContinuation twice
 * throws IllegalStateException, so only one call is allowed, and only once.
 */
internal class ResumeWithStatusSeven(
    private val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    private val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<Unit>> = continuation
            val resultHolder: CallbackResultHolder<Unit> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }

    /**
     * statusCode is stored unchecked, so a success callback with a nonzero status still sets value
     * to Unit.
     */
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
