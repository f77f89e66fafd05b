/*
 * Turns the SDK's CloudLogin callback into the result of a suspended coroutine: either path fills
 * the holder's value, code and message, then resumes with that same holder, so the caller tells
 * failure from success by a null value.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.cloud.CloudLogin
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Stores the SDK's CloudLogin reply in [result] and resumes [continuation] with it unless cancelled.
 */
class CloudLoginCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<CloudLogin.Recv>>,
    val result: CallbackResultHolder<CloudLogin.Recv>
) :
    IBaseCallback<CloudLogin.Recv> {


    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            value = null
            this.code = code
            message = errorCode
        }.also {
            // Resuming after cancellation would be ignored anyway; resuming twice throws, so only
            // one callback may fire per request.
            if(!continuation.isCancelled){
                continuation.resume(it)
            }
        }
    }

    override fun onSuccess(value: CloudLogin.Recv, code: Int, errorCode: String) {
        result.apply {
            this.value = value
            this.code = code
            message = errorCode
        }.also {
            if(!continuation.isCancelled){
                continuation.resume(it)
            }
        }
    }
}
