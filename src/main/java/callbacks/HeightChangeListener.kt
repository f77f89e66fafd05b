/*
 * Calls back each time a view lays out with a new positive height, then unregisters itself on the
 * first layout whose height repeats the last one.
 */
package callbacks

import android.view.View
import android.view.ViewTreeObserver

class HeightChangeListener(private val view: View, private val onLayoutChanged: (View) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private var lastHeight: Int? = null

    override fun onGlobalLayout() {
        // when heights match the last height, then the listener is unregistered and does not
        // continue.
        lastHeight?.let {
            if (it == view.measuredHeight) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }
        }
        // Zero-size layouts are skipped without being recorded. Example: heights 0, 300, 320, 320
        // fire the callback at 300 and 320, then the listener is removed.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        if (lastHeight == null || lastHeight != view.measuredHeight) {
            lastHeight = view.measuredHeight
            onLayoutChanged(view)
        }
    }
}
