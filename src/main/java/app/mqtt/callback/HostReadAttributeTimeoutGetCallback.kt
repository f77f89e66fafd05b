/*
 * Adapts an IBaseCallback for HostReadAttributeTimeoutGet.Recv to a suspended coroutine. Each
 * reply fills the shared holder in place, and then the holder is passed to continuation.resume if
 * the coroutine is still active.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutGet
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class HostReadAttributeTimeoutGetCallback(val continuation: CancellableContinuation<CallbackResultHolder<HostReadAttributeTimeoutGet.Recv>>,
                                          val result: CallbackResultHolder<HostReadAttributeTimeoutGet.Recv>) : IBaseCallback<HostReadAttributeTimeoutGet.Recv> {

    override fun onSuccess(data: HostReadAttributeTimeoutGet.Recv, code: Int, errorCode: String) {
        result.value = data
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

    /**
     * A failure leaves value null, for example code 3 arrives as value null and code 3. Callers
     * therefore check value before reading it.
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
