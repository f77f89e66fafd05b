/*
 * Completion callback that cancels the wrapped future without interrupting, whatever throwable it
 * receives, null included.
 */
package app.future

import com.google.common.util.concurrent.ListenableFuture

class CancelHandler(private val deferred: ListenableFuture<Any?>) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        deferred.cancel(/* mayInterruptIfRunning = */false)
    }
}
