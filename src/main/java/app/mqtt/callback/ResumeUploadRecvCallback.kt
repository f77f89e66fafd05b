/*
 * Adapts an IBaseCallback<CloudBackup.UploadRecv> reply into a coroutine result: each method
 * records value, code and message in the shared holder, then resumes the continuation with that
 * holder unless it was cancelled.
 */
package app.mqtt.callback

import com.taltatro.mqtt.sdk.bean.cloud.CloudBackup
import com.taltatro.mqtt.sdk.callback.IBaseCallback
import kotlinx.coroutines.CancellableContinuation

internal class ResumeUploadRecvCallback(
    val continuation: CancellableContinuation<CallbackResultHolder<CloudBackup.UploadRecv>>,
    val result: CallbackResultHolder<CloudBackup.UploadRecv>
) : IBaseCallback<CloudBackup.UploadRecv> {
    /**
     * Failure is delivered as Result.success too; callers detect it from the null value together
     * with the code and message.
     */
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

    override fun onSuccess(t: CloudBackup.UploadRecv, code: Int, errorCode: String) {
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
