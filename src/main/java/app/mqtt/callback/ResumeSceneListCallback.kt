/*
 * Feeds an IBaseCallback<SceneList.Recv> reply back to a coroutine: either method writes value,
 * code and message into the shared holder and resumes the continuation with it when not cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.scene.SceneList
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class ResumeSceneListCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<SceneList.Recv>>,
    val result: CallbackResultHolder<SceneList.Recv>
) : IBaseCallback<SceneList.Recv> {
    override fun onFailure(code: Int, errorCode: String) {
        result.apply {
            this.value = null
            this.code = code
            this.setMessage(errorCode)
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }

    /**
     * Only one callback should fire; a second resume of the same continuation throws
     * IllegalStateException.
     */
    override fun onSuccess(t: SceneList.Recv, code: Int, errorCode: String) {
        result.apply {
            this.value = t
            this.code = code
            this.setMessage(errorCode)
        }
        if (!continuation.isCancelled) {
            continuation.resumeWith(Result.success(result))
        }
    }
}
