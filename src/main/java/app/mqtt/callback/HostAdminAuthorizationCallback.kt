/*
 * Feeds the reply to a host admin authorization request back to a waiting coroutine. Both outcomes
 * write into one holder that the caller also holds, and only then resume the continuation, so the
 * resumed code sees complete fields.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HostAdminDealAuthorization
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HostAdminAuthorizationCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<HostAdminDealAuthorization.Recv>>,
    val result: CallbackResultHolder<HostAdminDealAuthorization.Recv>
) : IBaseCallback<HostAdminDealAuthorization.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        // Clearing the value on failure lets the caller tell the two outcomes apart by checking
        // for null.
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
    override fun onSuccess(t: HostAdminDealAuthorization.Recv, code: Int, errorCode: String) {
        result.value = t
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
