/*
 * Hands a WifiDeviceAdd.Recv reply or an error to a suspended coroutine. It fills the shared
 * result holder and resumes the continuation with it as a success.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class WifiDeviceAddCallback2(
    private val continuation: CancellableContinuation<CallbackResultHolder<WifiDeviceAdd.Recv>>,
    private val result: CallbackResultHolder<WifiDeviceAdd.Recv>
) : IBaseCallback<WifiDeviceAdd.Recv> {
    /**
     * For errCode -2 and message m, the caller receives value null, code -2 and message m. No
     * exception is raised.
     */
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<WifiDeviceAdd.Recv>> = continuation
            val resultHolder: CallbackResultHolder<WifiDeviceAdd.Recv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }

    /**
     * Keeps statusCode unchecked, so a reply with a nonzero status is still stored as data. The
     * caller must judge the code.
     */
    override fun onSuccess(t: WifiDeviceAdd.Recv, statusCode: Int, errorCode: String) {
        result.value = t
        result.code = statusCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<WifiDeviceAdd.Recv>> = continuation
            val resultHolder: CallbackResultHolder<WifiDeviceAdd.Recv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }
}
