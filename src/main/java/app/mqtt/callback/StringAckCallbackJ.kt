package app.mqtt.callback

import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Stores the outcome of an SDK request that answers with a string in [result] and resumes [continuation] with it unless cancelled.
 */
class StringAckCallbackJ(
    val continuation: CancellableContinuation<CallbackResultHolder<Unit>>,
    val result: CallbackResultHolder<Unit>
) :
    IBaseCallback<String> {


    /**
     * Value becomes null so a null value marks failure; code and the SDK's errorCode string are
     * stored on both paths.
     */
    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            value = null
            this.code = code
            message = errorCode
        }.also {
            if(!continuation.isCancelled){
                continuation.resume(it)
            }
        }
    }

    /**
     * The string payload is dropped; Unit marks success for the caller.
     */
    override fun onSuccess(value: String, code: Int, errorCode: String) {
        result.apply {
            this.value = Unit
            this.code = code
            message = errorCode
        }.also {
            if(!continuation.isCancelled){
                continuation.resume(it)
            }
        }
    }
}
