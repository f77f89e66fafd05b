/*
 * Extends ViewProvider with a reset operation that implementations define.
 */
package app.drawable.callback

import android.view.View

interface ViewTarget<out T : View> : ViewProvider<T> {
    fun reset()
}
