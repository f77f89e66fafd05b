package app.size

import android.view.ViewTreeObserver
import coil.size.Size
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class SizeCapturingPreDrawListener(
    private val view: ViewSizeResolver<*>,
    private val viewTreeObserver: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>,
) : ViewTreeObserver.OnPreDrawListener {

    // Keep track of if the continuation has been resumed, so that it is only resumed once.
    private var resumed = false

    /**
     * Runs on every pre-draw pass until the view yields a size; earlier passes do nothing.
     */
    override fun onPreDraw(): Boolean {
        val size = view.calculatePixelSize()
        if (size != null) {
            // Removed first so later passes stop measuring; the flag still guards against a second
            // resume.
            view.removePreDrawListener(viewTreeObserver, this)
            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }

        // Continue with the current pre draw pass.
        return true
    }
}
