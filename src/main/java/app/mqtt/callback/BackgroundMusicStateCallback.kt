/*
 * Bridges an SDK callback into a suspended coroutine: both outcomes fill the shared result holder
 * with value, code and message, then resume the continuation with success, so callers tell failure
 * apart by a null value.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

class BackgroundMusicStateCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<BackgroundMusicPlayStateRecv>>,
    val result: CallbackResultHolder<BackgroundMusicPlayStateRecv>
) : IBaseCallback<BackgroundMusicPlayStateRecv> {
    override fun onSuccess(t: BackgroundMusicPlayStateRecv, code: Int, errorCode: String) {
        this.result.value = t
        this.result.code = code
        this.result.message = errorCode
        // The holder is written even when cancelled; only resuming is skipped.
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Failure is not thrown: value becomes null while code and message still carry the reported
     * status.
     */
    override fun onFailure(code: Int, errorCode: String) {
        this.result.value = null
        this.result.code = code
        this.result.message = errorCode
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
