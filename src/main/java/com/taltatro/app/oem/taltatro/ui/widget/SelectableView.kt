/*
 * Outlines the whole view with an 8dp stroke while it is selected and draws nothing otherwise. The
 * stroke color is the first SelectableView styled attribute, with a hard-coded fallback.
 */
package com.taltatro.app.oem.taltatro.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.alnonix.lmiotappv4.extensions.dp
import com.taltatro.app.oem.taltatro.R

class SelectableView(context: Context, attributeSet: AttributeSet?) :
    View(context, attributeSet, 0) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            canvas.drawRect(0F, 0F, width.toFloat(), height.toFloat(), paint)
        }
    }

    init {
        paint.apply {
            // A stroke is centered on the rectangle's edge, so half its width falls outside the
            // view's bounds.
            style = Paint.Style.STROKE
            strokeWidth = 8.dp
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SelectableView)
            color = typedArray.getColor(0, 0xffff0000.toInt())
            typedArray.recycle()
        }
    }
}
