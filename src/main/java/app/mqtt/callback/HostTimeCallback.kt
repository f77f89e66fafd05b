/*
 * Hands a host time reply, or a failure with its code and message, to the coroutine suspended on
 * this request. It does this by filling the shared holder and resuming with it, unless the
 * continuation has already been cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HostTime
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HostTimeCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<HostTime.Recv>>,
    val result: CallbackResultHolder<HostTime.Recv>
) : IBaseCallback<HostTime.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
    override fun onSuccess(t: HostTime.Recv, code: Int, errorCode: String) {
        result.value = t
        result.code = code
        result.message = errorCode
        // A cancelled caller gets no resume. The holder is still updated.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
