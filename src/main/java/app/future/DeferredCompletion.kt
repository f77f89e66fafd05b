/*
 * Job completion handler that copies the job's outcome onto a DeferredFuture's backing
 * ResolvableFuture.
 */
package app.future

import java.util.concurrent.CancellationException

internal class DeferredCompletion(private val deferredFuture: DeferredFuture<Any?>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        if (throwable == null) {
            // Normal completion sets nothing here, so the future must already be resolved;
            // otherwise require throws IllegalArgumentException.
            require(deferredFuture.future.isDone)
        } else if (throwable is CancellationException) {
            deferredFuture.future.cancel(true)
        } else {
            val finalThrowable = if (throwable.cause != null) throwable.cause!! else throwable
            deferredFuture.future.setException(finalThrowable)
        }
    }
}
