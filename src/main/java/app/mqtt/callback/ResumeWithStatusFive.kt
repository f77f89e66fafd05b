/*
 * Converts an IBaseCallback<String> reply into a Unit result for a suspended caller. The String is
 * discarded, and only the status code and message are kept.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithStatusFive(
    private val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    private val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    /**
     * Failure example: errCode 3 leaves value null and code 3. This is how callers tell failure
     * from success, where value is Unit.
     */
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

    override fun onSuccess(t: String, statusCode: Int, errorCode: String) {
        result.value = Unit
        result.code = statusCode
        result.setMessage(errorCode)
        // Not resumed when the continuation is cancelled, though the holder fields above stay
        // written.
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<Unit>> = continuation
            val resultHolder: CallbackResultHolder<Unit> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }

}
