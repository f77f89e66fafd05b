/*
 * Factory that builds an endlessly repeating linear animator from 0 to 359.99 over 6000 ms. It
 * sends each frame to AnimationUpdateListener2 for the air cleaner view.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import app.devicecontrol.AnimationUpdateListener2
import com.alnonix.lmiotappv4.widget.AirCleanerView

class AirCleanerAnimator(private val view: AirCleanerView) : () -> ValueAnimator {

    /**
     * Each call returns a new, unstarted animator, and the caller starts it and cancels it.
     */
    override fun invoke(): ValueAnimator = ValueAnimator.ofFloat(0f, 359.99F).apply {
        duration = 6000
        interpolator = LinearInterpolator()
        addUpdateListener(AnimationUpdateListener2(view, 1))
        repeatCount = ValueAnimator.INFINITE
    }

}
