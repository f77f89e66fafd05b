/*
 * Resolves an image size from a view: size() computes it at once when it can, and otherwise
 * suspends until a pre-draw pass yields a usable size. The pre-draw listener resumes the coroutine
 * once and detaches itself, while cancellation detaches it instead.
 */
package app.size

import android.view.View
import coil.size.Size
import kotlinx.coroutines.suspendCancellableCoroutine

/** A [ViewSizeResolver] that measures [view] to determine the size. */
internal class RealViewSizeResolver<T : View>(
    override val view: T,
    override val subtractPadding: Boolean,
) : ViewSizeResolver<T> {

    /**
     * calculatePixelSize returns null while either dimension is not positive, and only that case
     * reaches the suspending branch.
     */
    override suspend fun size(): Size = calculatePixelSize()
        ?: suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = SizeCapturingPreDrawListener(this, viewTreeObserver, continuation)
            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Without this, a cancelled request would leave the listener attached to the view
            // tree.
            continuation.invokeOnCancellation { removePreDrawListener(viewTreeObserver, preDrawListener) }
        }

    override fun equals(other: Any?) = this === other || other is RealViewSizeResolver<*> &&
        view == other.view &&
        subtractPadding == other.subtractPadding

    /**
     * Combines the same two fields that equals compares, so equal resolvers hash alike.
     */
    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }

    override fun toString() = "RealViewSizeResolver(view=$view, subtractPadding=$subtractPadding)"
}
