/*
 * Delivers a DeviceState.Recv reply to a suspended caller: both outcomes fill one holder and
 * resume with it, and a failure leaves data null.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.DeviceState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeviceStateCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<DeviceState.Recv>>,
    val result: CallbackResultHolder<DeviceState.Recv>
) : IBaseCallback<DeviceState.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onSuccess(data: DeviceState.Recv, code: Int, errorCode: String) {
        result.data = data as DeviceState.Recv
        result.code = code
        result.setMessage(errorCode)
        // When the caller was cancelled, nothing is resumed and the filled holder is left unread.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
