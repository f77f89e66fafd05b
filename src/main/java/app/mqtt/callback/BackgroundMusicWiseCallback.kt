/*
 * Adapts a Wise song list reply into the result of a suspended call by storing payload, code and
 * message in the holder and resuming the continuation with that same holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicWiseSongListRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BackgroundMusicWiseCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<BackgroundMusicWiseSongListRecv>>,
    val result: CallbackResultHolder<BackgroundMusicWiseSongListRecv>
) : IBaseCallback<BackgroundMusicWiseSongListRecv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        // Each instance may resume only once; if a second callback arrived on an uncancelled
        // continuation, resume would throw because it was already resumed.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onSuccess(data: BackgroundMusicWiseSongListRecv, code: Int, errorCode: String) {
        result.data = data as BackgroundMusicWiseSongListRecv
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
