/*
 * Resumes a Unit-typed coroutine from an IBaseCallback<String> reply and drops the String payload.
 * Success and failure fill different holder objects.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ResultCreatingCallback(val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
                    val result:CallbackResultHolder<Unit> ): IBaseCallback<String> {

    /**
     * Success builds a fresh holder, so the constructor's result object stays unchanged. Only the
     * resumed continuation sees this code and message.
     */
    override fun onSuccess(data: String, code: Int, errorCode: String) {
        val result = CallbackResultHolder(Unit,code,errorCode)
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

}
