package app.future

import java.util.concurrent.Executor
import java.util.concurrent.Future
import lc.d1_2
import lc.i1_2
import r2.c_2
import x4.a_2

internal class DeferredFuture<R>(
    private val job: d1_2,
    internal val future: c_2<R> = c_2(),
) : a_2<R>, Future<R> by future {

    /**
     * Registering at construction ties every instance to its job; a job that is not an i1_2 fails
     * here with ClassCastException.
     */
    init {
        (job as i1_2).D(false, true, DeferredCompletion(this as DeferredFuture<Any?>))
    }

    // Checks the stored completion value directly for the cancellation marker
    override fun isCancelled(): Boolean = future.a is r2.a_2.c_2

    override fun a(listener: Runnable, executor: Executor) {
        future.a(listener, executor)
    }

}
