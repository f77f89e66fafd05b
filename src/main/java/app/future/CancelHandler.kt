package app.future

import com.google.common.util.concurrent.ListenableFuture as a_2

class CancelHandler(private val deferred: a_2<Any?>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        // Ignores the throwable; cancels without interrupting a running task.
        deferred.cancel(/* mayInterruptIfRunning = */false)
    }
}
