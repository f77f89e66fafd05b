/*
 * Feeds an InfraredForwarderFit.Recv reply into a waiting coroutine: the holder receives data,
 * code and message, and the continuation resumes with that holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderFit
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InfraredForwarderCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<InfraredForwarderFit.Recv>>,
    val result: CallbackResultHolder<InfraredForwarderFit.Recv>
) : IBaseCallback<InfraredForwarderFit.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    /**
     * Fields are assigned before the cancellation check, so the holder reflects the reply even if
     * no one resumes to read it.
     */
    override fun onSuccess(data: InfraredForwarderFit.Recv, code: Int, errorCode: String) {
        result.data = data as InfraredForwarderFit.Recv
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
