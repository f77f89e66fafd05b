/*
 * Turns the SDK's success and failure callbacks into one coroutine resume: each fills
 * resultHolder's value, code and errorMessage, then resumes the continuation with that same
 * holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.auto.AutoList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AutoListCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<AutoList.Recv>>,
    val resultHolder: CallbackResultHolder<AutoList.Recv>
) : IBaseCallback<AutoList.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        // Failure stores no payload, so value is reset to null.
        resultHolder.value = null
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        // A cancelled coroutine is not resumed, but the holder is still filled.
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }

    override fun onSuccess(t: AutoList.Recv, code: Int, errorCode: String) {
        resultHolder.value = t
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }
}
