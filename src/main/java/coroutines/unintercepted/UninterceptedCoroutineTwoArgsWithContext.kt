/*
 * Builds a continuation that calls a block taking a receiver on its first resume. It is based on
 * ContinuationImpl, so the given coroutine context reaches the block through this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.unintercepted

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

@Suppress("UNCHECKED_CAST")
fun <T, R> uninterceptedCoroutineTwoArgsWithContext(
    block: (T, Continuation<R>) -> Any?,
    receiver: T,
    completion: Continuation<R>,
    coroutineContext: CoroutineContext
): Continuation<Unit> {
    return object : ContinuationImpl(completion as Continuation<Any?>, coroutineContext) {
        private var label = 0

        // Runs the block on the first resume and passes the result through on the second.
        override fun invokeSuspend(result: Result<Any?>): Any? {
            if (label != 0) {
                if (label != 1) {
                    error("This coroutine had already completed")
                }
                label = 2
                return result.getOrThrow()
            }
            label = 1
            result.getOrThrow()
            // If the block returns COROUTINE_SUSPENDED, it later resumes this object. For example,
            // when resumed with 5, the label goes from 1 to 2 and 5 is returned onward to
            // completion.
            return block(receiver, this as Continuation<R>)
        }
    }
}
