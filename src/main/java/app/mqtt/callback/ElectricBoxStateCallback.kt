/*
 * Completes a suspended ElectricBoxState request from the SDK's callback: onSuccess stores the
 * reply and onFailure stores null, each also copying the numeric code and the errorCode text into
 * message, then resumes the waiting coroutine with the holder itself rather than a copy.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device._485.electric_box.ElectricBoxState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Stores the SDK's ElectricBoxState reply in [result] and resumes [continuation] with it unless cancelled.
 */
class ElectricBoxStateCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<ElectricBoxState.Recv>>,
    val result: CallbackResultHolder<ElectricBoxState.Recv>
) :
    IBaseCallback<ElectricBoxState.Recv> {


    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            value = null
            this.code = code
            message = errorCode
        }.also {
            // The holder is filled even when the continuation is cancelled; only the resume is
            // skipped.
            if(!continuation.isCancelled){
                continuation.resume(it)
            }
        }
    }

    override fun onSuccess(value: ElectricBoxState.Recv, code: Int, errorCode: String) {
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
