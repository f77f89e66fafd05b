/*
 * Turns one SDK reply into the resumption of a suspended coroutine. Either outcome fills the
 * shared result holder and then resumes the continuation with that holder as a success. Failures
 * therefore never arrive as exceptions, and the caller must read the holder's value and code.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class BackgroundMusicPlayStateCallback(
        private val continuation: CancellableContinuation<CallbackResultHolder<BackgroundMusicPlayStateRecv>>,
        private val result: CallbackResultHolder<BackgroundMusicPlayStateRecv>
) : IBaseCallback<BackgroundMusicPlayStateRecv> {
    /**
     * For errCode -1 the caller sees value null and code -1. A cancelled continuation is not
     * resumed, but the holder is still written.
     */
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

    override fun onSuccess(
            t: BackgroundMusicPlayStateRecv,
            statusCode: Int,
            errorCode: String
    ) {
        result.value = t
        result.code = statusCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<BackgroundMusicPlayStateRecv>> = continuation
            val resultHolder: CallbackResultHolder<BackgroundMusicPlayStateRecv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }
}
