/*
 * Passes an infrared forwarder device-list reply to a suspended coroutine. Both outcomes fill the
 * shared holder's value, code and message, then resume the continuation with that same holder
 * unless it was cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderDeviceList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InfraredForwarderListCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<InfraredForwarderDeviceList.Recv>>,
    private val result: CallbackResultHolder<InfraredForwarderDeviceList.Recv>
) : IBaseCallback<InfraredForwarderDeviceList.Recv> {

    override fun onFailure(errorCode: Int, errorMessage: String) {
        result.value = null
        result.code = errorCode
        result.errorMessage = errorMessage

        if (continuation.isCancelled) return

        continuation.resume(result)
    }

    override fun onSuccess(recv: InfraredForwarderDeviceList.Recv, code: Int, message: String) {
        this.result.value = recv
        this.result.code = code
        this.result.errorMessage = message

        // Skipping resume on a cancelled continuation leaves the holder filled but unread by the
        // cancelled caller.
        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
