package app.util

import android.view.View

/** Animates this view's scale to scaleX / scaleY over duration ms. */
fun View.animateScale(scaleX: Float, scaleY: Float, duration: Long) {
    animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start()
}
