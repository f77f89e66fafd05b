/*
 * Turns one IBaseCallback reply for the SBK song list into a coroutine result: onFailure or
 * onSuccess writes data, code and message into the shared holder, then resumes the waiting
 * continuation with it.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKSongListRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BackgroundMusicSbkCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<BackgroundMusicSBKSongListRecv>>,
    val result: CallbackResultHolder<BackgroundMusicSBKSongListRecv>
) : IBaseCallback<BackgroundMusicSBKSongListRecv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.data = null
        result.code = code
        result.setMessage(errorCode)
        // The holder is written before this check, so it is updated even for a cancelled caller;
        // only the resume is skipped.
        if (continuation.isCancelled) return
        continuation.resume(result)
    }

    override fun onSuccess(data: BackgroundMusicSBKSongListRecv, code: Int, errorCode: String) {
        result.data = data as BackgroundMusicSBKSongListRecv
        result.code = code
        result.setMessage(errorCode)
        if (continuation.isCancelled) return
        continuation.resume(result)
    }
}
