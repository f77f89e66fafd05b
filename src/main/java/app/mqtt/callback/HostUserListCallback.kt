/*
 * Hands a host user list reply to a suspended coroutine by writing the reply's fields into the
 * given holder and resuming the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.host.HostUserList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class HostUserListCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<HostUserList.Recv>>,
    val result: CallbackResultHolder<HostUserList.Recv>
) : IBaseCallback<HostUserList.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        // Here data is null, while onSuccess stores a non-null payload, so data alone tells the
        // two paths apart; code and message are set in both.
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onSuccess(data: HostUserList.Recv, code: Int, errorCode: String) {
        result.data = data as HostUserList.Recv
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
