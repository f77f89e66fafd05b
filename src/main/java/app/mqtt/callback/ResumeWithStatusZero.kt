/*
 * Completes a suspended call whose SDK reply is a String that is never read. The holder records
 * Unit or null, the code and the message, then the continuation is resumed.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithStatusZero(
    private val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    private val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        // A cancelled continuation is not resumed. The holder fields set just above remain written
        // all the same.
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<Unit>> = continuation
            val resultHolder: CallbackResultHolder<Unit> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }

    /**
     * t is unused; success is marked solely by value becoming Unit.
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
