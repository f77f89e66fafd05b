/*
 * Draws a horizontal battery: a rounded outline, a fill whose width follows progress/maxProgress,
 * and a small terminal on the right. A progress of -1 adds a diagonal line across the body.
 * Setting progress clamps it and schedules a redraw, either of the whole view or of the fill
 * rectangle recorded by the previous onDraw. onMeasure makes the height three quarters of the
 * width.
 */
package com.alnonix.lmiotappv4.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import androidx.annotation.ColorInt

@SuppressLint("ViewConstructor")
class BatteryView(
    context: Context
) : View(context, null, 0) {

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    @ColorInt
    private var color: Int = Color.BLACK

    /**
     * Uses scaledDensity, so all sizes also scale with the user's font size setting.
     */
    private var strokeWidth: Float = dpToPx(1f).toFloat()

    var progress: Float = 100f
        set(value) {
            // Clamps to [-1, maxProgress]. For example, 150 with max 100 becomes 100, and -5
            // becomes -1.
            field = if (value < -1f) {
                -1f
            } else if (value > maxProgress) {
                maxProgress
            } else {
                value
            }
            // -1 redraws everything because the cross line spans the body. Other values invalidate
            // dirtyRect, which holds the fill from the last onDraw and is empty before the first
            // draw.
            when (field) {
                -1f -> {
                    postInvalidate()
                }
                else -> {
                    postInvalidate(
                        dirtyRect.left.toInt(),
                        dirtyRect.top.toInt(),
                        dirtyRect.right.toInt(),
                        dirtyRect.bottom.toInt()
                    )
                }
            }
        }

    /**
     * Changing it neither re-clamps progress nor triggers a redraw.
     */
    var maxProgress: Float = 100f

    private val bounds = RectF()

    private val dirtyRect = RectF()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style = Paint.Style.STROKE//  Stroke,
        paint.strokeWidth = strokeWidth//  Stroke
        paint.strokeCap = Paint.Cap.ROUND//  Cap
        paint.strokeJoin = Paint.Join.ROUND//  Join
    }

    fun dpToPx(dip: Float): Int {
        val scale = resources.displayMetrics.scaledDensity
        // Adds 0.5 to round to the nearest pixel. For example, 16dp at scale 2.0 gives 32.
        return (dip * scale + 0.5f).toInt()
    }

    override fun onDraw(canvas: Canvas) {
        paint.color = color
        //  Width
        val wStrokeWidth = (width - dpToPx(16f)).toFloat()
        // Centres the body horizontally. For example, width 112 minus 32 gives a body 80 wide with
        // offset 16.
        val wStartOffset =
            (width - wStrokeWidth).toFloat() / 2
        //  Height
        val hStartOffset = height shr 1
        //  Body
        canvas.translate(wStartOffset, hStartOffset.toFloat())
        //  Half height of the body
        val angle = (wStrokeWidth * 3f / 5f) / 2
        // angle is half the body height, which is 3/10 of the body width. For example, a width of
        // 80 gives ±24 around the vertical centre.
        val negativeAngle = -angle
        bounds[0f, negativeAngle, wStrokeWidth.toFloat()] = angle.toFloat()
        paint.style = Paint.Style.STROKE
        canvas.drawRoundRect(bounds, wStrokeWidth / 16, wStrokeWidth / 16, paint)
        // One sixteenth of the body width is both the corner radius and the fill inset. For
        // example, 80 gives 5.
        val wStrokeWidthCalc = wStrokeWidth / 16f
        //  Current progress
        val progressWidth =
            (progress / maxProgress * (wStrokeWidth - wStrokeWidthCalc)).let {
                // Floors the fill's right edge at the inset. For example, progress 50/100 with
                // body 80 gives 0.5 × 75 = 37.5, so the fill spans 5 to 37.5, and progress 0 gives
                // an empty fill.
                if (it < wStrokeWidthCalc) wStrokeWidthCalc else it
            }
        //  Level fill
        bounds.set(
            wStrokeWidthCalc,
            negativeAngle + wStrokeWidthCalc,
            progressWidth,
            angle - wStrokeWidthCalc
        )
        //  Update dirty Rect
        dirtyRect.set(bounds)
        paint.style = Paint.Style.FILL
        canvas.drawRect(bounds, paint)
        //  Terminal
        val angleOffset = angle / 2f
        // The terminal is one tenth of the body width wide and half the body height tall. For
        // example, 80 gives 8 wide and ±12 high.
        bounds.set(
            wStrokeWidth.toFloat(),
            -angleOffset,
            (wStrokeWidth / 10).toFloat() + wStrokeWidth,
            angleOffset
        )
        paint.style = Paint.Style.FILL
        canvas.drawRect(bounds, paint)
        //  Progress -1: cross the body out
        if (progress == -1f) {
            // Runs from the body's bottom-left to its top-right corner.
            canvas.drawLine(0.0f, angle.toFloat(), wStrokeWidth.toFloat(), negativeAngle.toFloat(), paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        // When the width is not EXACTLY specified, a fixed 56dp width is used.
        if (mode == MeasureSpec.AT_MOST || mode == MeasureSpec.UNSPECIFIED) {
            widthSize = dpToPx(56f)
        }
        // For example, a width of 112 gives a height of 84.
        val heightSize = widthSize * 3 / 4
        setMeasuredDimension(widthSize, heightSize)
    }

    fun setColor(@ColorInt color: Int) {
        this.color = color
        // Redraws the whole view, since the color affects the outline, the fill and the terminal.
        postInvalidate()
    }
}
