/*
 * Draws a translucent backdrop and a pale, horizontally centred rectangle whose width grows with
 * progress, treated as a percentage; setting progress redraws.
 */
package com.alnonix.lmiotappv4.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.alnonix.lmiotappv4.extensions.dp

class CurtainView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val curtainPaint = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#BBFFFFFF")
    }

    private val curtainRect = RectF(0f, 0f, 0f, 0f)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.parseColor("#20000000"))
        // Moves the origin to the horizontal centre so the rectangle spans symmetrically from
        // -curtainWidth to curtainWidth.
        canvas.translate(width / 2f, 0f)
        if (isInEditMode) {
            // Layout previews always show the full-width rectangle.
            progress = 100f
        }
        // 56 dp stays free on each side at 100; at 1 px per dp, a width of 400 and progress 50
        // give (200 - 56) * 50 / 100 = 72, a rectangle 144 wide.
        val curtainWidth = ((width) / 2.0f - 56.dp) * progress / 100
        curtainRect.set(-curtainWidth, 0f, curtainWidth, height.toFloat())
        canvas.drawRect(curtainRect, curtainPaint)
    }

}
