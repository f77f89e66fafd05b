/*
 * Bridges the InfraredForwarderLearing reply to a suspended coroutine: onSuccess and onFailure
 * each record value, code and errorMessage in resultHolder and resume the continuation with that
 * holder, so the error path carries its status in code and errorMessage rather than a thrown
 * exception.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderLearing
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InfraredLearningCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<InfraredForwarderLearing.Recv>>,
    val resultHolder: CallbackResultHolder<InfraredForwarderLearing.Recv>
) : IBaseCallback<InfraredForwarderLearing.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        resultHolder.value = null
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        // No resume after cancellation; the holder fields are set regardless.
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }

    override fun onSuccess(t: InfraredForwarderLearing.Recv, code: Int, errorCode: String) {
        resultHolder.value = t
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }
}
