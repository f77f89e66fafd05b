/*
 * Adapts the SDK's device add reply to a coroutine by recording value, code and message in the
 * supplied CallbackResultHolder and resuming the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.DeviceAdd
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class DeviceAddCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<DeviceAdd.Recv>>,
    private val result: CallbackResultHolder<DeviceAdd.Recv>
) : IBaseCallback<DeviceAdd.Recv> {
    /**
     * Failure is delivered as a successful Result with a null value, so the awaiting code must
     * read code and message instead of expecting an exception.
     */
    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            this.value = null
            this.code = code
            this.message = errorCode
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onSuccess(t: DeviceAdd.Recv, code: Int, errorCode: String) {
        result.apply {
            this.value = t
            this.code = code
            this.message = errorCode
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
