/*
 * Vertical slider that fills its rounded track from the bottom up to the fraction held in
 * progress, clamped to 0..1. A touch sets progress from the finger's height and maps it linearly
 * onto minValue..maxValue. It reports both to the listener on each down and move, and also as a
 * release on up. draw paints the background and the fill in one layer so the fill takes the
 * track's rounded shape.
 */
package com.alnonix.lmiotappv4.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alnonix.lmiotappv4.R

class VerticalSeekBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?)
    : View(context, attrs, 0) {

    private var progressListener: OnProgressChangeListener? = null
    var minValue = 0f
    var maxValue = 100f
    private var backgroundColor: Int = Color.DKGRAY
    var foregroundColor: Int = Color.LTGRAY
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bounds = RectF()
    private val fillRect = RectF()
    private val srcATOPMode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)

    //init attr set
    init {
        val typed = context
            .obtainStyledAttributes(attrs, R.styleable.VerticalSeekBar)
        backgroundColor =
            typed.getColor(R.styleable.VerticalSeekBar_backgroundColor, Color.DKGRAY)
        foregroundColor =
            typed.getColor(R.styleable.VerticalSeekBar_foreGroundColor, Color.LTGRAY)
        typed.recycle()
    }

    /**
     * The setter clamps, so 1.5 becomes 1.0 and -0.2 becomes 0.0; every assignment redraws.
     */
    var progress = 0.8
        set(value) {
            value.apply {
                field = when {
                    value > 1 -> 1.0
                    value < 0 -> 0.0
                    else -> value
                }
            }
            invalidate()
        }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        progressListener = listener
    }

    override fun setBackgroundColor(color: Int) {
        super.setBackgroundColor(color)
        trackPaint.color = color
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // A corner radius of half the width fully rounds both ends.
        val corners = width / 2f
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        //fill rectangle
        fillRect.set(0f, (height - height * progress).toFloat(), width.toFloat(),
            height.toFloat())
        // Separate layer so the SRC_ATOP progress fill is clipped to the rounded background
        canvas.saveLayer(bounds, trackPaint)
        // Draw background
        trackPaint.color = backgroundColor
        trackPaint.xfermode = null
        canvas.drawRoundRect(bounds, corners, corners, trackPaint)
        // Draw progress indicator
        trackPaint.color = foregroundColor
        trackPaint.xfermode = srcATOPMode
        // The fill runs from y = height - height * progress to the bottom, so with height 200 and
        // progress 0.8 it covers 40..200; SRC_ATOP keeps only the part over the rounded
        // background.
        canvas.drawRect(fillRect, trackPaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
              // The top edge gives 1.0 and the bottom 0.0; with height 200, y 50 gives 0.75, and a
              // finger dragged outside the view is clamped by the setter.
              progress = 1.0 - (event.y / height)
              // Read back after clamping, so listeners never see values outside 0..1.
              val tempProgress = progress
              // The mapping is linear and then truncated by toInt: 0.755 on 0..100 gives 75.5,
              // reported as 75.
              val tempValue = ((maxValue - minValue) * tempProgress) + minValue
              progressListener?.onProgressChanged(tempProgress, tempValue.toInt())
              return true
            }

            MotionEvent.ACTION_UP -> {
              progress = 1.0 - (event.y / height)
              val tempProgress = progress
              val tempValue = ((maxValue - minValue) * tempProgress) + minValue
              progressListener?.onProgressChanged(tempProgress, tempValue.toInt())
              // The release is reported after the final change notification, with the same values.
              progressListener?.onProgressReleased(tempProgress, tempValue.toInt())
              return true
            }

            else -> return true
        }
    }

    interface OnProgressChangeListener {
        fun onProgressChanged(progress: Double, value: Int)
        fun onProgressReleased(progress: Double, value: Int)

    }

    companion object {

        /**
         * Replaces any listener set before; onChanged defaults to doing nothing, so callers may
         * supply only the release callback.
         */
        @JvmStatic
        fun setProgressCallbacks(
          seekBar: VerticalSeekBar,
          onChanged: (progress: Double, value: Int) -> Unit = { _, _ -> },
          onReleased: (progress: Double, value: Int) -> Unit
        ) {
            seekBar.progressListener = object : OnProgressChangeListener {
                override fun onProgressChanged(progress: Double, value: Int) {
                    onChanged(progress, value)
                }

                override fun onProgressReleased(progress: Double, value: Int) {
                    onReleased(progress, value)
                }
            }
        }
    }
}
