/*
 * Returns the SDK's user bind or unbind reply to a suspended coroutine by writing value, code and
 * message into the supplied CallbackResultHolder and resuming with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.user.UserBindUnbind
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class UserBindUnbindCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<UserBindUnbind.Recv>>,
    private val result: CallbackResultHolder<UserBindUnbind.Recv>
) : IBaseCallback<UserBindUnbind.Recv> {
    /**
     * A failure resumes normally with a null value, so the awaiting code checks value and code
     * instead of handling an exception; a cancelled continuation is not resumed.
     */
    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            this.value = null
            this.code = code
            this.message = errorCode
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onSuccess(t: UserBindUnbind.Recv, code: Int, errorCode: String) {
        result.apply {
            this.value = t
            this.code = code
            this.message = errorCode
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
