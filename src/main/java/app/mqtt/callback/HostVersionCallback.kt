/*
 * Hands a HostVersion.Recv reply to a waiting coroutine by writing value, code and message into
 * the shared holder and resuming the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HostVersion
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HostVersionCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<HostVersion.Recv>>,
    private val result: CallbackResultHolder<HostVersion.Recv>
) : IBaseCallback<HostVersion.Recv> {

    override fun onFailure(errorCode: Int, errorMessage: String) {
        // Failure clears value to null, which is how a caller detects it, while code and
        // errorMessage keep the reported details.
        result.value = null
        result.code = errorCode
        result.errorMessage = errorMessage

        if (continuation.isCancelled) return

        continuation.resume(result)
    }

    override fun onSuccess(recv: HostVersion.Recv, code: Int, message: String) {
        this.result.value = recv
        this.result.code = code
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
