/*
 * Turns a background-music play-state reply into a coroutine result. Failure and success both fill
 * the one shared holder's value, code and message, then resume the waiting continuation with that
 * holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicPlayStateRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BackgroundMusicPlayStateCallback3(
    private val continuation: CancellableContinuation<CallbackResultHolder<BackgroundMusicPlayStateRecv>>,
    private val result: CallbackResultHolder<BackgroundMusicPlayStateRecv>
) : IBaseCallback<BackgroundMusicPlayStateRecv> {

    override fun onFailure(errorCode: Int, errorMessage: String) {
        result.value = null
        result.code = errorCode
        result.errorMessage = errorMessage

        // The holder is updated even after cancellation; only the resume is skipped, so nothing
        // reaches a cancelled caller.
        if (continuation.isCancelled) return

        continuation.resume(result)
    }

    override fun onSuccess(recv: BackgroundMusicPlayStateRecv, code: Int, message: String) {
        this.result.value = recv
        this.result.code = code
        // On success the message still lands in errorMessage, so that field holds whatever text
        // the reply carried.
        this.result.errorMessage = message

        if (continuation.isCancelled) return

        continuation.resume(this.result)
    }
}
