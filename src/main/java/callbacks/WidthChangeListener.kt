/*
 * Calls back each time a view lays out with a new positive width, then unregisters itself on the
 * first layout whose width repeats the last one.
 */
package callbacks

import android.view.View
import android.view.ViewTreeObserver

class WidthChangeListener(private val view: View, private val onLayoutChanged: (View) -> Unit) :
    ViewTreeObserver.OnGlobalLayoutListener {

    private var lastWidth: Int? = null

    override fun onGlobalLayout() {
        // when width matches the last width, then the listener is unregistered and does not
        // continue.
        lastWidth?.let {
            if (it == view.measuredWidth) {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                return
            }
        }

        // Layouts with either side zero are skipped and not recorded. Example: widths 0, 200, 240,
        // 240 fire the callback at 200 and 240, then the listener is removed.
        if (view.measuredWidth <= 0 || view.measuredHeight <= 0) return
        if (lastWidth == null || lastWidth != view.measuredWidth) {
            lastWidth = view.measuredWidth
            onLayoutChanged(view)
        }
    }
}
