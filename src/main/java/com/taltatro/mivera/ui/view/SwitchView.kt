/*
 * Draws a small rectangular marker near the bottom centre of the view, on top of a selector
 * background. setOn stores the state and invalidates the view, so the next onDraw recolours the
 * marker.
 */
package com.taltatro.mivera.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.taltatro.mivera.R

class SwitchView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val thumbPaint = Paint().apply {
        color = Color.WHITE
    }
    private var on: Boolean = true

    init {
        setBackgroundResource(R.drawable.switch_background_selector)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Red when on and green when off; a new view starts on, so it draws red.
        thumbPaint.color = if (on) Color.RED else Color.GREEN

        // The rectangle is 20 px wide and 10 px tall; for example, width 100 and height 60 give
        // (40,35)–(60,45).
        canvas.drawRect(
            (width / 2 - 10).toFloat(),
            (height - 25).toFloat(),
            (width / 2 + 10).toFloat(),
            (height - 15).toFloat(),
            thumbPaint
        )
    }

    fun setOn(on: Boolean) {
        this.on = on
        invalidate() // Redraw the view with the new state
    }

    /**
     * Even a null listener installs a no-op wrapper, which still makes the view clickable.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener { l?.onClick(it) }
    }

}
