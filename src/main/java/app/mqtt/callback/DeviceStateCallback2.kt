/*
 * Delivers a DeviceState.Recv reply to a suspended coroutine. Each outcome writes value, code and
 * message into the shared result holder, then resumes the continuation with that holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.DeviceState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DeviceStateCallback2(
    private val continuation: CancellableContinuation<CallbackResultHolder<DeviceState.Recv>>,
    private val result: CallbackResultHolder<DeviceState.Recv>
) : IBaseCallback<DeviceState.Recv> {

    override fun onFailure(errorCode: Int, errorMessage: String) {
        result.value = null
        result.code = errorCode
        result.errorMessage = errorMessage

        // The cancellation check comes after the writes, so the holder changes even when nobody
        // resumes.
        if (continuation.isCancelled) return

        continuation.resume(result)
    }

    override fun onSuccess(recv: DeviceState.Recv, code: Int, message: String) {
        this.result.value = recv
        this.result.code = code
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
