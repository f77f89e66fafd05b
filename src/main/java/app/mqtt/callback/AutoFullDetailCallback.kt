/*
 * Bridges an IBaseCallback reply carrying AutoFullDetail into a suspended coroutine. Either
 * outcome writes value, code and message into the shared result holder, then resumes the
 * continuation with that same holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.auto.AutoFullDetail
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AutoFullDetailCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<AutoFullDetail>>,
    private val result: CallbackResultHolder<AutoFullDetail>
) : IBaseCallback<AutoFullDetail> {
    override fun onFailure(errorCode: Int, errorMessage: String) {
        // Null value marks failure, so callers tell the outcomes apart by value rather than by
        // code.
        result.value = null
        result.code = errorCode
        result.errorMessage = errorMessage

        if (continuation.isCancelled) return

        continuation.resume(result)
    }

    override fun onSuccess(recv: AutoFullDetail, code: Int, message: String) {
        this.result.value = recv
        this.result.code = code
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
