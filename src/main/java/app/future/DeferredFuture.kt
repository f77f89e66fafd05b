package app.future

import java.util.concurrent.Executor
import java.util.concurrent.Future
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job as d1_2
import androidx.concurrent.futures.ResolvableFuture as c_2
import com.google.common.util.concurrent.ListenableFuture as a_2

internal class DeferredFuture<R>(
    private val job: d1_2,
    internal val future: c_2<R> = c_2.create(),
) : a_2<R>, Future<R> by future {

    /**
     * Registering at construction ties every instance to its job.
     */
    init {
        @OptIn(InternalCoroutinesApi::class)
        job.invokeOnCompletion(false, true, DeferredCompletion(this as DeferredFuture<Any?>))
    }

    // Cancelled exactly when the backing future is
    override fun isCancelled(): Boolean = future.isCancelled

    override fun addListener(listener: Runnable, executor: Executor) {
        future.addListener(listener, executor)
    }

}
