/*
 * Routes each animation frame to one of four targets by type code: 0 drives the curtain fragment's
 * curtain view and its percent label, 1 rotates an AirCleanerView, 2 sets a ControlProgress, and
 * any other code moves a SwitchButton thumb. The target passed in must match its type's cast, or
 * the first frame throws ClassCastException.
 */
package app.devicecontrol

import android.animation.ValueAnimator
import com.alnonix.lmiotappv4.widget.AirCleanerView
import com.alnonix.lmiotappv4.widget.ControlProgress
import com.alnonix.lmiotappv4.widget.SwitchButton

class AnimationUpdateListener2(private val target: Any, private val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> {
                target as CurtainSwitchFragment
                val value = animation.animatedValue as Float
                target.viewBinding.curtainView.progress = value
                target.viewBinding.statusTv.text = "${value.toInt()}%"
            }

            1 -> {
                target as AirCleanerView
                target.rotateAngle = animation.animatedValue as Float
                target.draw()
            }

            2 -> {
                target as ControlProgress
                target.setState(-3)
                // Type 2 needs an animator built with int values, since the animated value is cast
                // to Int.
                target.progress = animation.animatedValue as Int
                target.postInvalidate()
            }

            else -> {
                target as SwitchButton
                target.thumbMidY = animation.animatedValue as Float
                target.invalidate()
            }
        }
    }
}
