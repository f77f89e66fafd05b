/*
 * Delivers an MsgUnDealCount.Recv reply to a suspended coroutine. Failure and success each write
 * value, code and message into the shared holder, then resume the continuation with that holder
 * unless cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.msg.MsgUnDealCount
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MsgUnDealCountCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<MsgUnDealCount.Recv>>,
    private val result: CallbackResultHolder<MsgUnDealCount.Recv>
) : IBaseCallback<MsgUnDealCount.Recv> {

    override fun onFailure(errorCode: Int, errorMessage: String) {
        result.value = null
        result.code = errorCode
        result.errorMessage = errorMessage

        if (continuation.isCancelled) return

        continuation.resume(result)
    }

    override fun onSuccess(recv: MsgUnDealCount.Recv, code: Int, message: String) {
        this.result.value = recv
        this.result.code = code
        // The success message goes into errorMessage as well, so that field is not failure-only.
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
