/*
 * Passes a MsgList.Recv reply to a suspended caller through a shared holder, filling it on either
 * outcome and resuming the continuation once.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.msg.MsgList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class MsgListCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<MsgList.Recv>>,
    val result: CallbackResultHolder<MsgList.Recv>
) : IBaseCallback<MsgList.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        // Skips resuming a cancelled continuation; the holder still carries the failure code and
        // message.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onSuccess(data: MsgList.Recv, code: Int, errorCode: String) {
        result.data = data as MsgList.Recv
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
