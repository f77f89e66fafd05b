/*
 * Resumes a coroutine continuation with a ListenableFuture's outcome. A cancellation cancels the
 * continuation, and any other failure resumes it with the exception unwrapped one level.
 */
package app.future

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import com.google.common.util.concurrent.ListenableFuture

internal class ContinuationRunner(
    private val continuation: CancellableContinuation<Any?>,
    private val deferred: ListenableFuture<Any?>
) : Runnable {

    override fun run() {
        try {
            continuation.resumeWith(Result.success(deferred.get()))
        } catch (throwable: Throwable) {
            // Unwrapping happens before the type check, so a cancellation that has a cause cancels
            // with that cause.
            val finalThrowable = if (throwable.cause != null) throwable.cause!! else throwable
            if (throwable is CancellationException) {
                continuation.cancel(finalThrowable)
            } else {
                continuation.resumeWith(Result.failure(finalThrowable))
            }
        }
    }
}
