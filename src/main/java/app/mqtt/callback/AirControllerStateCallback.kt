/*
 * Turns the SDK's callback for an air-controller state reply into a suspended call's result. On
 * success or failure it fills in the shared holder's value, code and message, then resumes the
 * waiting continuation with that same holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device._485.air_controller.AirControllerState
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AirControllerStateCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<AirControllerState.Recv>>,
    val result: CallbackResultHolder<AirControllerState.Recv>
) : IBaseCallback<AirControllerState.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        // A null value marks failure, so the caller reads the reason from the code and message.
        result.value = null
        result.code = code
        result.message = errorCode
        // The check comes after the writes, so a cancelled caller is not resumed even though the
        // holder is still filled in.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
    override fun onSuccess(t: AirControllerState.Recv, code: Int, errorCode: String) {
        result.value = t
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
