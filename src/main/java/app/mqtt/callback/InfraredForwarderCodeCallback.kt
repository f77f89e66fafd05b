/*
 * Delivers an InfraredForwarderCode.Recv reply, or a failure, to a suspended coroutine. Both
 * methods fill a result holder before resuming.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.infraredforwarder.InfraredForwarderCode
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class InfraredForwarderCodeCallback(
        private val continuation: CancellableContinuation<CallbackResultHolder<InfraredForwarderCode.Recv>>,
        private val result: CallbackResultHolder<InfraredForwarderCode.Recv>
) : IBaseCallback<InfraredForwarderCode.Recv> {
    /**
     * Failure and success differ in value: it is null here and the reply in onSuccess. The code
     * takes errCode here or statusCode in onSuccess.
     */
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

    override fun onSuccess(
            t: InfraredForwarderCode.Recv,
            statusCode: Int,
            errorCode: String
    ) {
        result.value = t
        result.code = statusCode
        result.setMessage(errorCode)
        // Skipped for a cancelled continuation, but the holder fields above have already been
        // overwritten. The caller sees them only if it resumes.
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<InfraredForwarderCode.Recv>> = continuation
            val resultHolder: CallbackResultHolder<InfraredForwarderCode.Recv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }
}
