/*
 * Wraps the SDK's asynchronous HostType.Recv reply for a suspended caller by writing it into a
 * shared result holder and resuming the continuation.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HostType
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class HostTypeCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<HostType.Recv>>,
    private val result: CallbackResultHolder<HostType.Recv>
) : IBaseCallback<HostType.Recv> {
    /**
     * Clears value so that a failed reply reads as null. For example, errCode 404 with message m
     * leaves value null, code 404 and message m.
     */
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<HostType.Recv>> = continuation
            val resultHolder: CallbackResultHolder<HostType.Recv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }

    override fun onSuccess(t: HostType.Recv, statusCode: Int, errorCode: String) {
        result.value = t
        result.code = statusCode
        result.setMessage(errorCode)
        // Resuming twice throws IllegalStateException, so the SDK must invoke only one of these
        // methods, and only once.
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<HostType.Recv>> = continuation
            val resultHolder: CallbackResultHolder<HostType.Recv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }
}
