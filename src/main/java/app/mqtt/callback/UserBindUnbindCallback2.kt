/*
 * Delivers a UserBindUnbind.Recv reply to a suspended coroutine. Data, code and errorCode go into
 * the caller's holder, and the continuation is then resumed with that same object if it was not
 * cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class UserBindUnbindCallback2(val continuation: CancellableContinuation<CallbackResultHolder<UserBindUnbind.Recv>>,
                              val result: CallbackResultHolder<UserBindUnbind.Recv>) : IBaseCallback<UserBindUnbind.Recv> {

    override fun onSuccess(data: UserBindUnbind.Recv, code: Int, errorCode: String) {
        result.value = data
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

    /**
     * Value is set to null so the failure stays distinct from a success. The server's code and
     * errorCode remain readable as code and message.
     */
    override fun onFailure(code: Int, errorCode: String) {
        result.value = null
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

}
