/*
 * ListenableFuture view over a coroutine Job. All Future calls and listeners go to a
 * ResolvableFuture, and a handler on the job pushes cancellation or failure into it.
 */
package app.future

import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture

internal class DeferredFuture<R>(
    private val job: Job,
    internal val future: ResolvableFuture<R> = ResolvableFuture.create(),
) : ListenableFuture<R>, Future<R> by future {

    /**
     * Registering at construction ties every instance to its job.
     */
    init {
        // The arguments are onCancelling = false and invokeImmediately = true. The handler runs
        // after the job fully completes, or at once if it already has.
        @OptIn(InternalCoroutinesApi::class)
        job.invokeOnCompletion(false, true, DeferredCompletion(this as DeferredFuture<Any?>))
    }

    // Cancelled exactly when the backing future is
    override fun isCancelled(): Boolean = future.isCancelled

    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }

}
