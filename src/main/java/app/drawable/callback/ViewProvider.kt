/*
 * Adds the view that a DrawableCallback implementation works on.
 */
package app.drawable.callback

import android.view.View

interface ViewProvider<out T : View> : DrawableCallback {
    val view: T
}
