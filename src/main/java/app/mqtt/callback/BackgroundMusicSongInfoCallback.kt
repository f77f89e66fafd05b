/*
 * Turns the SDK's current song info reply into the result of a suspended coroutine: both callbacks
 * write value, code and message into the given CallbackResultHolder and resume the continuation
 * with that holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKCurrentSongInfoRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class BackgroundMusicSongInfoCallback(
    private val continuation: CancellableContinuation<CallbackResultHolder<BackgroundMusicSBKCurrentSongInfoRecv>>,
    private val result: CallbackResultHolder<BackgroundMusicSBKCurrentSongInfoRecv>
) : IBaseCallback<BackgroundMusicSBKCurrentSongInfoRecv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            this.value = null
            this.code = code
            this.message = errorCode
        }
        // Resuming happens only while the continuation is not cancelled, so a reply that arrives
        // after cancellation updates the holder but wakes no one.
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    override fun onSuccess(t: BackgroundMusicSBKCurrentSongInfoRecv, code: Int, errorCode: String) {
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
