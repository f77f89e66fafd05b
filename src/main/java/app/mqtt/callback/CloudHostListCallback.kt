/*
 * Adapts an IBaseCallback for CloudHostList.Recv to a coroutine by filling a result holder and
 * resuming the waiting continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.cloud.CloudHostList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class CloudHostListCallback(
        private val continuation: CancellableContinuation<CallbackResultHolder<CloudHostList.Recv>>,
        private val result: CallbackResultHolder<CloudHostList.Recv>
) : IBaseCallback<CloudHostList.Recv> {
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        // A cancelled continuation is not resumed, yet value, code and message have already been
        // overwritten above.
        if (!continuation.isCancelled) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

    /**
     * The errorCode argument goes to setMessage on success as well, and value takes the reply t.
     */
    override fun onSuccess(t: CloudHostList.Recv, statusCode: Int, errorCode: String) {
        result.value = t
        result.code = statusCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }
}
