/*
 * Animates three concentric rings that expand from a central disc and fade out, staggered 300 ms
 * apart and repeating forever. onSizeChanged sets the geometry: the largest radius is half the
 * smaller side, and the disc radius is a quarter of that. Each ring has one radius animator and
 * one colour animator, and both write into shared arrays that onDraw reads. startRipple builds and
 * starts the set, stopRipple cancels it, and resetRipple also puts the rings back at the disc
 * radius with their starting colours.
 */
package com.alnonix.lmiotappv4.widget

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import com.alnonix.lmiotappv4.R
import kotlin.math.min

class RippleView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    private var maxRadius = 0f
    private var currentRadius = 0f
    /**
     * Replaced by every startRipple call; stopRipple and resetRipple cancel only the most recent
     * set.
     */
    @JvmField var rippleAnimator: AnimatorSet? = null
    private val centerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val ripplePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    @JvmField var colorOne = Color.BLACK
    @JvmField var colorTwo = Color.BLACK
    @JvmField var colorThree = Color.BLACK
    /**
     * The current colour of each ring, updated by the colour animators and read in onDraw.
     */
    val ringColors = intArrayOf(Color.BLACK, Color.BLACK, Color.BLACK)
    /**
     * The current radius of each ring, updated by the radius animators and read in onDraw.
     */
    @JvmField val ringRadii = floatArrayOf(0f, 0f, 0f)

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.RippleView)
        colorOne = attributes.getColor(R.styleable.RippleView_te_ripple_one_color, Color.BLACK)
        colorTwo = attributes.getColor(R.styleable.RippleView_te_ripple_two_color, Color.BLACK)
        colorThree =
            attributes.getColor(R.styleable.RippleView_te_ripple_three_color, Color.BLACK)
        val centerColor =
            attributes.getColor(R.styleable.RippleView_te_ripple_center_color, Color.BLACK)
        ringColors[0] = colorOne
        ringColors[1] = colorTwo
        ringColors[2] = colorThree
        centerPaint.color = centerColor
        attributes.recycle()
    }

    fun startRipple() {
        // Posted to the view's message queue. The radius animators copy currentRadius and
        // maxRadius when they are created, so if they are built before onSizeChanged both are 0
        // and the rings never grow.
        post {
            rippleAnimator = AnimatorSet()
            rippleAnimator?.playTogether(
                createRadiusAnimator(0, 0),
                createRadiusAnimator(1, 300),
                createRadiusAnimator(2, 600),
                createColorAnimator(0, colorOne, 0),
                createColorAnimator(1, colorTwo, 300),
                createColorAnimator(2, colorThree, 600)
            )
            rippleAnimator?.start()
        }
    }

    fun createColorAnimator(
        index: Int,
        @ColorInt fromColor: Int,
        delay: Long
    ): ValueAnimator {
        // Animates to 0, which is fully transparent, so each ring fades while it expands.
        return ValueAnimator.ofArgb(fromColor, 0).apply {
            addUpdateListener {
                ringColors[index] = it.animatedValue as Int
                invalidate()
            }
            duration = 900
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    fun createRadiusAnimator(index: Int, delay: Long): ValueAnimator {
        // Example: a 200×300 view gives maxRadius 100, so each ring grows from 25 to 100 px over
        // 900 ms.
        return ValueAnimator.ofFloat(currentRadius, maxRadius).apply {
            addUpdateListener {
                ringRadii[index] = it.animatedValue as Float
                invalidate()
            }
            duration = 900
            startDelay = delay
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
    }

    fun stopRipple() {
        post {
            rippleAnimator?.cancel()
        }
    }

    fun resetRipple() {
        post {
            rippleAnimator?.cancel()
            ringColors[0] = colorOne
            ringColors[1] = colorTwo
            ringColors[2] = colorThree
            ringRadii.fill(currentRadius)
            invalidate()
        }
    }

    /**
     * Rings are drawn in index order, and the disc is drawn last so that it covers the inner part
     * of every ring.
     */
    override fun onDraw(canvas: Canvas) {
        ringRadii.indices.forEach { i ->
            ripplePaint.color = ringColors[i]
            canvas.drawCircle(width / 2f, height / 2f, ringRadii[i], ripplePaint)
        }
        canvas.drawCircle(width / 2f, height / 2f, currentRadius, centerPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Integer halves are taken before min, so odd sizes lose half a pixel.
        maxRadius = min(w / 2, h / 2).toFloat()
        currentRadius = maxRadius / 4
        ringRadii[0] = currentRadius
        ringRadii[1] = currentRadius
        ringRadii[2] = currentRadius
    }

}
