package com.alnonix.lmiotappv4.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.getAttrResId
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.unsafeLazy

/**
 * AirCleanerView is a custom view that draws a rotating dial,
 * whose rotation speed can be changed.
 *
 * This class extends/inherits from {@code android.view.SurfaceView}.
 */
class AirCleanerView(context: Context, attrs: AttributeSet?) : SurfaceView(context, attrs, 0),
    SurfaceHolder.Callback {
    /**
     * The duration of the rotation in 3 modes (milliseconds)
     */
    enum class Speed(val duration: Long) {
        /**
         * One full turn takes this many ms, so SLOW is 8000 ms, about 45° per second.
         */
        SLOW(8000L),
        MID(6000L),
        FAST(4000L)
    }

    /**
     * Inset from outside
     */
    private val circleInset = 8.dp.toInt()
    /**
     * The value of the tick outer
     */
    private val tickOuter: Int = 16.dp.toInt()
    /**
     * The value of the tick inner
     */
    private val tickInner: Int = tickOuter + 16.dp.toInt()
    /**
     * The paint for drawing the ticks, the track and the rotating dot
     */
    private val paint = Paint()
    /**
     * Center point of view
     */
    private val center = Point(0, 0)
    /**
     * View's background color
     */
    @ColorInt
    private var backgroundColor: Int = 0xFF000000.toInt()
    /**
     * Rotation speed of the animation
     */
    private var speed: Speed = Speed.SLOW
    /**
     * rotation value;
     */
    var rotateAngle: Float = 0f
    /**
     * The canvas use for drawing
     */
    private var canvas: Canvas? = null
    /**
     * The thread use to draw
     */
    private val drawThread = HandlerThread("DrawThread")
    /**
     * The animator driving the rotation
     */
    private val mProgressValueAnimator: ValueAnimator by unsafeLazy {
        // The value 0..1 maps to one turn, and with INFINITE repeats the dial wraps from 360° back
        // to 0°. It is created lazily, so the speed at first access sets the initial duration.
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = speed.duration
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float

                rotateAngle = value * 360f

                // The update callback calls draw() directly, so frames are drawn on the animator's
                // thread.
                draw()
            }
        }
    }
    /**
     * The handler use to handler message and runnable of thread
     */
    var drawHandler: Handler? = null
    /**
     * The instance of SurfaceHolder
     */
    private var holder: SurfaceHolder? = null

    companion object {
        /**
         * If animating then pause
         */
        @JvmStatic
        fun pauseProgressAnimation(view: AirCleanerView) {
            // A paused animator still reports isStarted, so pausing twice is harmless.
            if (view.isAnimating()) {
                view.mProgressValueAnimator.pause()
            }
        }

        /**
         * If animating and paused then resume
         *
         * If not animating then start animation
         */
        @JvmStatic
        fun toggleProgressAnimation(view: AirCleanerView) {
            // Paused animators still count as started, so this branch resumes them. A running,
            // unpaused animator is left unchanged.
            if (view.isAnimating() && view.mProgressValueAnimator.isPaused) {
                view.mProgressValueAnimator.resume()
            } else if (!view.isAnimating()) {
                view.mProgressValueAnimator.start()
            }
        }
    }

    init {
        drawThread.start()
        // createAsync, available from API 28, gives a handler whose messages are not held back by
        // sync barriers.
        drawHandler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Handler.createAsync(drawThread.looper)
        } else {
            Handler(drawThread.looper)
        }

        // When getAttrResId yields null, the background is white.
        when (val resolved = getAttrResId(android.R.attr.windowBackground)) {
            null -> backgroundColor = Color.WHITE
            else -> backgroundColor = ContextCompat.getColor(context, resolved.toInt())
        }

        holder = this.getHolder()
        holder?.addCallback(this)
        holder?.setFormat(PixelFormat.TRANSLUCENT)

        //  paint
        paint.isAntiAlias = true
        //  paint
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.AirCleanerView
        )
        // When the layout sets no color, the dial is opaque blue, ARGB 0xFF0000FF.
        paint.color = typedArray.getColor(R.styleable.AirCleanerView_color, 0xFF0000FF.toInt())
        typedArray.recycle()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = 1f
        paint.strokeCap = Paint.Cap.ROUND
    }


    /**
     * Perform the entire drawable tasks.
     */
    fun draw() {
        try {
            // lockCanvas returns null while the surface is not ready, so the whole frame is
            // skipped.
            canvas = holder?.lockCanvas()
            canvas?.apply {
                drawColor(backgroundColor)
                center.set(this@AirCleanerView.width / 2, this@AirCleanerView.height / 2)
                // The radius comes from half the width only, so the dial assumes width ≤ height.
                // For example, 200 px wide at density 1 gives a radius of 96.
                val radius = center.x - 4.dp
                translate(center.x.toFloat(), center.y.toFloat())
                save()
                paint.strokeWidth = 1f
                //  tick
                for (i in 0 ..< 360) {
                    // Only even degrees get a tick, which gives 180 ticks spaced 2° apart.
                    if ((i % 2) == 0)
                        // Each tick is 16 dp long and starts 16 dp inside the radius.
                        drawLine((radius - tickOuter).toFloat(), 0f,
                            (radius - tickInner).toFloat(), 0f, paint)
                    rotate(1f)
                }
                restore()
                //  track
                paint.strokeWidth = 1.dp.toFloat()
                drawCircle(
                    0f, 0f,
                    (radius - circleInset).toFloat(), paint
                )
                //  rotating dot
                save()
                // The dot is placed by rotating the canvas and sits on the same radius as the
                // track circle.
                rotate(rotateAngle)
                // With the ROUND cap, the 8 dp point is drawn as a round dot.
                paint.strokeWidth = 8.dp.toFloat()
                drawPoint((radius - circleInset).toFloat(), 0f, paint)
                restore()
            }
        } catch (e: Exception) {
            // Skip
        } finally {
            // Unlocking in finally posts the canvas even when drawing throws.
            canvas?.let { holder?.unlockCanvasAndPost(it) }
        }
    }

    /**
     * Return true if animation in progress
     * @return Boolean
     */
    fun isAnimating(): Boolean {
        return mProgressValueAnimator.isStarted
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        drawThread.quit()
        drawHandler?.removeCallbacksAndMessages(null)
        // end() can deliver one last update, so draw() may still run once before the listeners are
        // removed.
        mProgressValueAnimator.end()
        mProgressValueAnimator.removeAllUpdateListeners()
        mProgressValueAnimator.cancel()
    }

    /**
     * Update the duration of one rotation
     */
    fun setSpeed(speed: Speed) {
        // The same speed is a no-op. Otherwise the duration is swapped while paused, so a running
        // animation continues instead of restarting.
        if (this.speed == speed) return
        this.speed = speed

        val isAnimating = isAnimating()
        //  We temporarily pause the animation
        if (isAnimating) mProgressValueAnimator.pause()
        mProgressValueAnimator.duration = this.speed.duration
        if (isAnimating) mProgressValueAnimator.resume()
    }

    /**
     * Draws the first frame once the surface exists
     *
     * @param holder
     */
    override fun surfaceCreated(holder: SurfaceHolder) {
        // The first frame is drawn with the current rotation, whether or not the animation is
        // running.
        draw()
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
