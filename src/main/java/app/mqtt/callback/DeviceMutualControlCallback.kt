/*
 * Feeds the SDK's mutual control groups reply back to a suspended caller; both outcomes write the
 * same CallbackResultHolder and resume the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class DeviceMutualControlCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<DeviceMutualControl.GroupsRecv>>,
    private val result: CallbackResultHolder<DeviceMutualControl.GroupsRecv>
) : IBaseCallback<DeviceMutualControl.GroupsRecv> {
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

    /**
     * On success value holds the received groups, while code and message copy the SDK's arguments
     * unchanged; the isCancelled check drops the result for a caller that has already stopped
     * waiting.
     */
    override fun onSuccess(t: DeviceMutualControl.GroupsRecv, code: Int, errorCode: String) {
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
