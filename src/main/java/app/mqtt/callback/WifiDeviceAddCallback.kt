/*
 * Returns the result of a Wi-Fi device add request to a suspended caller. It fills in the holder
 * that the caller also holds, then resumes the continuation unless it has been cancelled. A
 * failure leaves the value null.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class WifiDeviceAddCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<WifiDeviceAdd.Recv>>,
    val result: CallbackResultHolder<WifiDeviceAdd.Recv>
) : IBaseCallback<WifiDeviceAdd.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
    override fun onSuccess(t: WifiDeviceAdd.Recv, code: Int, errorCode: String) {
        result.value = t
        result.code = code
        result.message = errorCode
        // The holder is written even when this resume is skipped.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
