/*
 * Writes each animated Float into the ring radius slot at index, then requests a redraw through
 * postInvalidate.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.alnonix.lmiotappv4.widget.RippleView

class RippleFloatUpdater(private val rippleView: RippleView, private val index: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // The index must be within ringRadii, or the array write throws.
        rippleView.ringRadii[index] = (animation?.animatedValue as Float)
        rippleView.postInvalidate()
    }

}
