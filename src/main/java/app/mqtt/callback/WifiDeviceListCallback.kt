/*
 * Delivers a device list reply to a suspended coroutine: success stores the received list, failure
 * stores null, and both record code and message in the shared holder before resuming with success.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

class WifiDeviceListCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<WifiDeviceList.Recv>>,
    val result: CallbackResultHolder<WifiDeviceList.Recv>
) : IBaseCallback<WifiDeviceList.Recv> {
    override fun onSuccess(t: WifiDeviceList.Recv, code: Int, errorCode: String) {
        this.result.value = t
        this.result.code = code
        this.result.message = errorCode
        // Resuming is skipped once the waiting coroutine is cancelled, though the holder is
        // already written.
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * No exception reaches the caller; a null value plus code reports the failure.
     */
    override fun onFailure(code: Int, errorCode: String) {
        this.result.value = null
        this.result.code = code
        this.result.message = errorCode
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
