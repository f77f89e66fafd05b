/*
 * Forwards each animation frame to one view, chosen by type: 0 sets the presence view's progress
 * inside a HumanPresenceFragment, 1 sets a dashboard value and redraws it, 2 sets a segmented
 * view's offset and posts a redraw, and any other type goes to WaterPurifierView's own handler.
 */
package app.devicecontrol

import android.animation.ValueAnimator
import com.alnonix.lmiotappv4.widget.DashBoardView
import com.alnonix.lmiotappv4.widget.HumanPresenceView
import com.alnonix.lmiotappv4.widget.SegmentedView
import com.alnonix.lmiotappv4.widget.WaterPurifierView

internal class AnimationUpdateListener(private val target: Any, private val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // target must match type, because each branch casts it and reads animatedValue as a Float
        // or an Int; a mismatch throws ClassCastException.
        when (type) {
            0 -> {
                val humanPresenceView: HumanPresenceView = (target as HumanPresenceFragment).binding.humanPresenceView
                humanPresenceView.progress = animation.animatedValue as Float
            }
            1 -> {
                val dashBoardView = target as DashBoardView
                dashBoardView.currentValue = animation.animatedValue as Int
                dashBoardView.invalidate()
            }
            2 -> {
                val segmentedView = target as SegmentedView
                segmentedView.offsetX = animation.animatedValue as Float
                segmentedView.postInvalidate()
            }
            else -> WaterPurifierView.onAnimationUpdate(target as WaterPurifierView, animation)
        }
    }
}
