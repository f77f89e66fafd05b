/*
 * Adapts an IBaseCallback<String> reply into a Unit result for a suspended coroutine. It writes
 * into the shared holder before resuming, and the String data is dropped.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UnitStringCallbackC(val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
                    val result:CallbackResultHolder<Unit> ): IBaseCallback<String> {

    override fun onSuccess(data: String, code: Int, errorCode: String) {
        result.value = Unit
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

    /**
     * Failure sets value to null, while success sets Unit, so callers can test value to tell which
     * path ran.
     */
    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

}
