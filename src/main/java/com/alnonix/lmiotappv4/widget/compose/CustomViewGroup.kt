/*
 * Supplies measuring and placing helpers for view groups that position fixed children by hand. A
 * subclass's onMeasure calls super.onMeasure, then measureChild on each child, then sets its own
 * size. Its onLayout then calls placeView with coordinates worked out from those measured sizes.
 * measureChild (for MATCH_PARENT) and right-anchored placeView read this group's measured size, so
 * they rely on that order.
 */
package com.alnonix.lmiotappv4.widget.compose

import android.content.Context
import android.view.View
import android.view.ViewGroup

abstract class CustomViewGroup(context: Context) : ViewGroup(context) {

    /**
     * self 为 true 时，l 为距父布局右边缘的距离
     */
    fun View.placeView(l: Int, t: Int, self: Boolean = false) {
        if (!self) {
            layout(l, t, measuredWidth + l, measuredHeight + t)
        } else {
            layout(
                this@CustomViewGroup.measuredWidth - l - measuredWidth, t,
                this@CustomViewGroup.measuredWidth - l, measuredHeight + t
            )
        }
    }

    /**
     * Returns the measured width plus horizontal margins; children with plain LayoutParams count
     * as having zero margin.
     */
    fun View.getOuterWidth(): Int {
        return this.measuredWidth + ((this.layoutParams as? MarginLayoutParams)?.leftMargin
            ?: 0) + ((this.layoutParams as? MarginLayoutParams)?.rightMargin ?: 0)
    }

    /**
     * Adding 0.5 before truncating rounds to nearest, so 3 dp at density 1.5 gives 4.5 + 0.5 = 5
     * px.
     */
    fun Int.dpToPx(): Int {
        val scale = resources.displayMetrics.density
        return (this * scale + 0.5F).toInt()
    }

    /**
     * The JVM name keeps this from clashing with the Int extension above, which compiles to the
     * same dpToPx(int) signature.
     */
    @JvmName("dpToPxOf")
    fun dpToPx(dp: Int): Int = dp.dpToPx()

    /**
     * Turns the child's layoutParams into specs. A fixed size becomes EXACTLY that many pixels,
     * MATCH_PARENT becomes EXACTLY this group's current measured size, and WRAP_CONTENT becomes an
     * AT_MOST spec, so the child chooses its own size.
     */
    fun View.measureChild() {
        val widthMeasureSpec = when (layoutParams.width) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, MeasureSpec.AT_MOST)
            }

            ViewGroup.LayoutParams.MATCH_PARENT -> {
                exactMeasureSpec(this@CustomViewGroup.measuredWidth)
            }
            // A size of 0 is rejected with an exception rather than measured.
            0 -> {
                throw IllegalAccessException("Need special treatment for $this")
            }
            else -> {
                exactMeasureSpec(layoutParams.width)
            }
        }
        val heightMeasureSpec = when (layoutParams.height) {
            ViewGroup.LayoutParams.WRAP_CONTENT -> {
                MeasureSpec.makeMeasureSpec(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    MeasureSpec.AT_MOST
                )
            }

            ViewGroup.LayoutParams.MATCH_PARENT -> {
                exactMeasureSpec(this@CustomViewGroup.measuredHeight)
            }
            0 -> {
                throw IllegalAccessException("Need special treatment for $this")
            }
            else -> {
                exactMeasureSpec(layoutParams.height)
            }
        }
        measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun exactMeasureSpec(size: Int): Int {
        return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
    }
}
