/*
 * Hands the HasDeviceOtaUpdating reply to a suspended coroutine: each callback writes code and
 * errorMessage into resultHolder, onSuccess also stores the payload, and then the continuation is
 * resumed with that holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HasDeviceOtaUpdating
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class OtaStatusCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<HasDeviceOtaUpdating.Recv>>,
    val resultHolder: CallbackResultHolder<HasDeviceOtaUpdating.Recv>
) : IBaseCallback<HasDeviceOtaUpdating.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        // Cancellation only suppresses the resume, not the field writes above.
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }

    override fun onSuccess(t: HasDeviceOtaUpdating.Recv, code: Int, errorCode: String) {
        // The payload is stored before the resume, so the woken coroutine reads it from the
        // holder.
        resultHolder.value = t
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }
}
