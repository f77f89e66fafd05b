/*
 * Replaces the EditText's own rendering with blocks drawn in onDraw from the current text, while
 * typing and filtering stay with the base class. maxLength sets both the length filter and the
 * number of blocks drawn. onTextChanged reports each change to the listener and redraws. A Timer
 * started on attach drives the blinking cursor through CursorBlinkTask and is cancelled on detach.
 */
package com.alnonix.lmiotappv4.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.listeners.CursorBlinkTask
import java.util.Timer

/**
 * A code field drawn as separate blocks, one character per block (dots when isPassword). The
 * listener hears every change: onPasswordChanged once all maxLength characters are in,
 * onPasswordTextCleared otherwise. type: 1 filled blocks, 2 underlines, other values hollow boxes.
 */
class SeparatedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface TextChangedListener {
        fun onPasswordTextCleared(sequence: CharSequence)
        fun onPasswordChanged(text: CharSequence)
    }

    var textChangedListener: TextChangedListener? = null

    var maxLength: Int = 6
        set(value) {
            field = value
            // Replacing the filters drops any other filter set earlier. For example, 4 gives four
            // blocks, and the LengthFilter refuses a fifth character.
            filters = arrayOf(InputFilter.LengthFilter(value))
            invalidate()
        }

    var isPassword = false
    var spacing = 0
    /**
     * The default of 3 falls into the hollow-box case in onDraw.
     */
    var type = 3
    var showCursor = false

    /**
     * The JVM accessors are renamed so this property does not clash with TextView's own
     * setTextColor(int), which init uses to hide the real text.
     */
    @get:JvmName("getBlockTextColor")
    @set:JvmName("setBlockTextColor")
    var textColor: Int = Color.BLACK

    var blockColor: Int = Color.GRAY

    /** Flipped by the blink timer while showCursor is on. */
    @JvmField
    var cursorVisible = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var timer: Timer? = null

    init {
        // The platform cursor, background and text are hidden so only the blocks from onDraw show;
        // long press is also turned off.
        isCursorVisible = false
        setBackgroundColor(Color.TRANSPARENT)
        setTextColor(Color.TRANSPARENT)
        isLongClickable = false
        // A property's initial value does not run its setter, so the filter for the default length
        // is set here.
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        val current = text ?: ""
        // The constructor of TextView sets the text before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (paint == null) return
        // With maxLength 6, the sixth character fires onPasswordChanged. Deleting one then fires
        // onPasswordTextCleared with five characters, and an empty field also counts as cleared.
        if (current.length >= maxLength) {
            textChangedListener?.onPasswordChanged(current)
        } else {
            textChangedListener?.onPasswordTextCleared(current)
        }
        invalidate()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showCursor) {
            // showCursor is read only here, so it must be set before the view is attached; the
            // task runs at once and then every 500 ms.
            timer = Timer().also { it.schedule(CursorBlinkTask(this), 0, 500) }
        }
    }

    override fun onDetachedFromWindow() {
        timer?.cancel()
        timer = null
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // There is at least one block, so the width division below never divides by zero.
        val count = maxLength.coerceAtLeast(1)
        // Spacing sits only between blocks: width 600, spacing 12 and six blocks give (600 - 60) /
        // 6 = 90 per block, and block 2 starts at 2 × 102 = 204.
        val blockWidth = (width - spacing * (count - 1)).toFloat() / count
        val text = text?.toString().orEmpty()
        for (i in 0 until count) {
            val left = i * (blockWidth + spacing)
            rect.set(left, 0f, left + blockWidth, height.toFloat())
            paint.color = blockColor
            when (type) {
                1 -> {
                    paint.style = Paint.Style.FILL
                    canvas.drawRoundRect(rect, 8f, 8f, paint)
                }
                2 -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 2f
                    canvas.drawLine(rect.left, rect.bottom - 1, rect.right, rect.bottom - 1, paint)
                }
                else -> {
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 2f
                    canvas.drawRoundRect(rect, 8f, 8f, paint)
                }
            }
            paint.color = textColor
            paint.style = Paint.Style.FILL
            if (i < text.length) {
                if (isPassword) {
                    // Hidden characters are drawn as dots whose radius is one eighth of the block
                    // width.
                    canvas.drawCircle(rect.centerX(), rect.centerY(), blockWidth / 8, paint)
                } else {
                    paint.textSize = textSize
                    paint.textAlign = Paint.Align.CENTER
                    // Moving down from the centre by half of (descent + ascent) puts the glyph's
                    // vertical middle on the block's middle.
                    val baseline = rect.centerY() - (paint.descent() + paint.ascent()) / 2
                    canvas.drawText(text, i, i + 1, rect.centerX(), baseline, paint)
                }
            } else if (showCursor && cursorVisible && i == text.length) {
                canvas.drawLine(rect.centerX(), rect.top + height / 4f, rect.centerX(), rect.bottom - height / 4f, paint)
            }
        }
    }
}
