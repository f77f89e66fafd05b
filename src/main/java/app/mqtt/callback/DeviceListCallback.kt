/*
 * Completes a suspended request for a DeviceList.Recv. Each SDK outcome writes payload, code and
 * message into the one result holder passed in, then resumes the continuation with that holder.
 * Both paths resume with Result.success, so the outcome can be told apart only by the holder's
 * contents.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.DeviceList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class DeviceListCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<DeviceList.Recv>>,
    private val result: CallbackResultHolder<DeviceList.Recv>
) : IBaseCallback<DeviceList.Recv> {
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            // resultCont and resultHolder are plain aliases of the fields. Resuming through them
            // is the same as resuming continuation directly.
            val resultCont: CancellableContinuation<CallbackResultHolder<DeviceList.Recv>> = continuation
            val resultHolder: CallbackResultHolder<DeviceList.Recv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }

    override fun onSuccess(t: DeviceList.Recv, statusCode: Int, errorCode: String) {
        result.value = t
        result.code = statusCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<DeviceList.Recv>> = continuation
            val resultHolder: CallbackResultHolder<DeviceList.Recv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }
}
