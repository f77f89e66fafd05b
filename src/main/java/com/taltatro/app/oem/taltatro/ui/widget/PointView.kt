/*
 * Draws a row of pointCount dots, with the dot at selectIndex in the selected color, and sizes
 * itself to exactly that row. Colors, count and gap are read by index from the PointView styled
 * attributes at construction. onMeasure and onDraw use the same dot-plus-gap step, so the dots
 * fill the measured width.
 */
package com.taltatro.app.oem.taltatro.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.alnonix.lmiotappv4.extensions.dp
import com.taltatro.app.oem.taltatro.R

class PointView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * These are plain fields: changing them neither redraws nor remeasures the view, so callers
     * must call invalidate() or requestLayout() afterward.
     */
    var selectIndex = 0
    var pointCount = 1
    private val dotSize = 10.dp
    private var selectedColor = 0
    private var normalColor = 0
    private var spacing = 0
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pointCount < 2) {
            spacing = 0
        }
        for (i in 0 until pointCount) {
            // Dot centers sit at i*(dotSize+spacing)+dotSize/2, so 10dp dots with a 7dp gap are
            // centered at 5, 22 and 39dp.
            canvas.drawCircle(
                (i * (dotSize + spacing) + dotSize / 2), height / 2F,
                dotSize / 2, paint.apply {
                    if (selectIndex == i) {
                        color = selectedColor
                    }
                }
            )
            // The color is reset after each dot because the apply block above only ever sets the
            // selected color.
            paint.color = normalColor
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (pointCount < 2) {
            spacing = 0
        }
        setMeasuredDimension(
            ((dotSize + spacing) * pointCount).toInt(), dotSize.toInt()
        )
    }

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.PointView)
        selectedColor = typedArray.getColor(3, 0xffffffff.toInt())
        normalColor = typedArray.getColor(0, 0xffcccccc.toInt())
        pointCount = typedArray.getInteger(1, 1)
        spacing = typedArray.getInteger(2, 7.dp.toInt())
        typedArray.recycle()
        paint.color = normalColor
    }
}
