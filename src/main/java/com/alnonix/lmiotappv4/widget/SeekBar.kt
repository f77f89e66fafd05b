/*
 * A horizontal slider that paints a left-to-right colour gradient with a thin dark thumb, and
 * reports a fractional progress and a value mapped into min..max. Touch events set progress from
 * the finger's x. Down and move events send onProgressChanged, and up and cancel events send
 * onProgressChanged followed by onTrackingStopped. The progress setter clamps to 0..1 and redraws,
 * so every reported value stays within min..max.
 */
package com.alnonix.lmiotappv4.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alnonix.lmiotappv4.extensions.dp

class SeekBar(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    /**
     * Both callbacks receive the clamped progress and the integer value derived from it.
     */
    interface OnProgressChangeListener {
        fun onProgressChanged(progress: Float, value: Int)
        fun onTrackingStopped(progress: Float, value: Int)
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    var startColor: Int = Color.WHITE
    var endColor: Int = 0xFFFFE082.toInt()
    var min: Int = 0
    var max: Int = 500
    var thumbWith = 5.dp
    var progressListener: OnProgressChangeListener? = null

    init {
        thumbPaint.color = Color.DKGRAY
    }

    fun setOnProgressChangeListener(listener: OnProgressChangeListener) {
        progressListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(),
            backgroundPaint)
        // The thumb's left edge runs from thumbWith at progress 0 to width - thumbWith at progress
        // 1, so the thumb stays inside the bar.
        val thumbLeft = progress * (width - 2 * thumbWith) + thumbWith
        canvas.drawRect(thumbLeft,
            0f,
            thumbLeft + thumbWith,
            height.toFloat(),
            thumbPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient is rebuilt only here, so changing startColor or endColor takes effect after
        // the next size change.
        backgroundPaint.shader = LinearGradient(
            0f, height / 2f, w.toFloat(), height / 2f, startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                // Assigning progress clamps it first, so the value below uses the clamped
                // fraction. Example: min 0, max 500 and progress 0.5 give 250, and toInt truncates
                // any fraction.
                progress = event.x / (width - thumbWith)
                val value = min + progress * (max - min)
                progressListener?.onProgressChanged(progress, value.toInt())
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Sends a final change and then the stop event, so a listener that acts only on
                // stop still gets the last position.
                progress = event.x / (width - thumbWith)
                val value = min + progress * (max - min)
                progressListener?.onProgressChanged(progress, value.toInt())
                progressListener?.onTrackingStopped(progress, value.toInt())
            }
        }
        return true
    }

    var progress: Float = 0f
        set(value) {
            // Values outside 0..1 are clamped, and each assignment requests a redraw.
            field = if (value > 1f) 1f else if (value < 0f) 0f else value
            invalidate()
        }
}
