/*
 * Resumes a suspended coroutine with the UserGetIdByPhoneNumber reply: success stores the payload,
 * failure clears value to null, and both record code and errorMessage in resultHolder before
 * resuming the continuation with that same holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.user.UserGetIdByPhoneNumber
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class PhoneUserIdCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<UserGetIdByPhoneNumber.Recv>>,
    val resultHolder: CallbackResultHolder<UserGetIdByPhoneNumber.Recv>
) : IBaseCallback<UserGetIdByPhoneNumber.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        resultHolder.value = null
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        // Skipped when cancelled, so a cancelled caller is not woken here.
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }

    override fun onSuccess(t: UserGetIdByPhoneNumber.Recv, code: Int, errorCode: String) {
        resultHolder.value = t
        resultHolder.code = code
        resultHolder.errorMessage = errorCode
        if (!continuation.isCancelled) {
            continuation.resume(resultHolder)
        }
    }
}
