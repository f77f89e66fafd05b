/*
 * Delivers a HostLogin reply to a waiting coroutine: both callbacks write value, code and
 * errorMessage into resultHolder and resume the continuation with it, so failures arrive as data
 * rather than as exceptions.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HostLogin
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class HostLoginCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<HostLogin.Recv>>,
    val resultHolder: CallbackResultHolder<HostLogin.Recv>
) : IBaseCallback<HostLogin.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        resultHolder.value = null
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        // Resume is skipped once the continuation is cancelled.
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }

    override fun onSuccess(t: HostLogin.Recv, code: Int, errorCode: String) {
        resultHolder.value = t
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }
}
