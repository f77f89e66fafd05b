/*
 * Turns an IBaseCallback reply carrying AreaPrimaryList.Recv into a coroutine result. Either
 * outcome is written into the shared holder, and then the waiting continuation is resumed with
 * that same holder, unless it was cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class AreaPrimaryListCallback(val continuation: CancellableContinuation<CallbackResultHolder<AreaPrimaryList.Recv>>,
                              val result:CallbackResultHolder<AreaPrimaryList.Recv> ): IBaseCallback<AreaPrimaryList.Recv> {

    override fun onSuccess(data: AreaPrimaryList.Recv, code: Int, errorCode: String) {
        result.value = data
        result.code = code
        result.message = errorCode
        if (continuation.isCancelled)
            return
        continuation.resume(result)
    }

    /**
     * On failure, value is set to null so callers can tell it apart from success. The code and
     * errorCode still reach them through code and message.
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
