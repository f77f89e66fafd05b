package app.future

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation as i_2
import com.google.common.util.concurrent.ListenableFuture as a_2

internal class ContinuationRunner(
    private val continuation: i_2<Any?>,
    private val deferred: a_2<Any?>
) : Runnable {

    override fun run() {
        try {
            // get() blocks this thread until the deferred value is ready.
            continuation.resumeWith(Result.success(deferred.get()))
        } catch (throwable: Throwable) {
            val finalThrowable = if (throwable.cause != null) throwable.cause!! else throwable
            // Tests the original throwable, so a cancellation still takes this branch even when
            // its cause is forwarded.
            if (throwable is CancellationException) {
                continuation.cancel(finalThrowable)
            } else {
                continuation.resumeWith(Result.failure(finalThrowable))
            }
        }
    }
}
