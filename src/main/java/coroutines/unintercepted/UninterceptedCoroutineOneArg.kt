/*
 * Builds a continuation that starts a one-argument suspending block when it is resumed, and
 * carries no coroutine context of its own. The suppressions allow it to extend the standard
 * library's internal restricted continuation class.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.unintercepted

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

@Suppress("UNCHECKED_CAST")
fun <T> uninterceptedCoroutineOneArg(
    block: (Continuation<T>) -> Any?,
    completion: Continuation<T>,
): Continuation<Unit> {
    return object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
        /**
         * The label is 0 before the start, 1 once the block has run, and 2 after its suspended
         * result has been delivered.
         */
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
            return block(this as Continuation<T>)
        }
    }
}
