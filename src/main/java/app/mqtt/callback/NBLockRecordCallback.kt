/*
 * Delivers an NB lock record reply to a suspended caller. Both the success path and the failure
 * path fill in the shared holder first and then resume the continuation with it. A failure leaves
 * the value null and keeps the SDK's code and message.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockRecord
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class NBLockRecordCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<NBLockRecord.Recv>>,
    val result: CallbackResultHolder<NBLockRecord.Recv>
) : IBaseCallback<NBLockRecord.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
    override fun onSuccess(t: NBLockRecord.Recv, code: Int, errorCode: String) {
        result.value = t
        result.code = code
        result.message = errorCode
        // This is skipped once the continuation is cancelled.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
