/*
 * Returns a UserInfo.Recv reply to a suspended caller by writing data, code and message into the
 * shared holder and resuming the continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.user.UserInfo
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class UserInfoCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<UserInfo.Recv>>,
    val result: CallbackResultHolder<UserInfo.Recv>
) : IBaseCallback<UserInfo.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        // A cancelled caller is not resumed, though the holder already holds the failure's code
        // and message.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onSuccess(data: UserInfo.Recv, code: Int, errorCode: String) {
        result.data = data as UserInfo.Recv
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
