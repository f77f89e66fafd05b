/*
 * Resumes a coroutine waiting on a String-typed SDK reply. It discards the payload and records
 * only the status and message in the Unit holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class ResumeWithStatusThree(
    private val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    private val result: CallbackResultHolder<Unit>
) : IBaseCallback<String> {
    /**
     * Sets value to null so the caller can tell failure from success, where value becomes Unit.
     * Both outcomes resume as Result.success.
     */
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

    override fun onSuccess(t: String, statusCode: Int, errorCode: String) {
        result.value = Unit
        result.code = statusCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

}
