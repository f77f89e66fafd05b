/*
 * Receives the placeholder, error and fallback drawables, each of which may be null.
 */
package app.drawable.callback

import android.graphics.drawable.Drawable

interface DrawableCallback {
    fun setPlaceholder(placeholder: Drawable?)

    fun setError(error: Drawable?)

    fun setFallback(fallback: Drawable?)
}
