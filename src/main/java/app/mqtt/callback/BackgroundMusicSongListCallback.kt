/*
 * Resumes a suspended coroutine with a BackgroundMusicSBKSongListRecv reply or with an error. Both
 * outcomes are delivered as a successful result wrapping the same holder.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.device.backgroundmusic.BackgroundMusicSBKSongListRecv
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

/**
 * The continuation and the holder are shared by both methods. Only one of them may resume, and
 * only once, because resuming a CancellableContinuation twice throws IllegalStateException.
 */
internal class BackgroundMusicSongListCallback(
        private val continuation: CancellableContinuation<CallbackResultHolder<BackgroundMusicSBKSongListRecv>>,
        private val result: CallbackResultHolder<BackgroundMusicSBKSongListRecv>
) : IBaseCallback<BackgroundMusicSBKSongListRecv> {
    override fun onFailure(errCode: Int, errorCode: String) {
        result.value = null
        result.code = errCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            continuation.resumeWith(kotlin.Result.success(result))
        }
    }

    /**
     * Stores the reply as it is, including a nonzero statusCode. Nothing here checks the status,
     * so the caller decides what counts as success.
     */
    override fun onSuccess(
            t: BackgroundMusicSBKSongListRecv,
            statusCode: Int,
            errorCode: String
    ) {
        result.value = t
        result.code = statusCode
        result.setMessage(errorCode)
        if (!continuation.isCancelled) {
            val resultCont: CancellableContinuation<CallbackResultHolder<BackgroundMusicSBKSongListRecv>> = continuation
            val resultHolder: CallbackResultHolder<BackgroundMusicSBKSongListRecv> = result
            resultCont.resumeWith(kotlin.Result.success(resultHolder))
        }
    }
}
