/*
 * Writes each animated Int into the ring color slot at index. It does not invalidate the view
 * itself.
 */
package app.ui.listeners

import android.animation.ValueAnimator
import com.alnonix.lmiotappv4.widget.RippleView

class RippleIntUpdater(private val rippleView: RippleView, private val index: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        rippleView.ringColors[index] = animation?.animatedValue as Int
    }

}
