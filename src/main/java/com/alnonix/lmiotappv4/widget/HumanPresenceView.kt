/*
 * Draws progress out of totalValue in two ways. The first is a ring whose bright arc starts at the
 * top and sweeps clockwise, with a faded, thinner remainder and dots at the start and the current
 * end. The second is a small horizontal bar below the centre, filled in proportion to progress.
 * Colours and widths come from XML attributes in init, and the ring radius and bounds come from
 * onSizeChanged. onDraw recomputes the rest from progress on every draw and logs the angle under a
 * tag taken from the calling class name.
 */
package com.alnonix.lmiotappv4.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.dp
import log.AppLog
import java.util.regex.Pattern
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * 人存在检测
 */
class HumanPresenceView(context: Context, attributeSet: AttributeSet?) : View(context, attributeSet, 0) {
    private var radius = 0f
    var progressWidth = 0f
    var progressWidth2 = 0f
    var progressBarColor = Color.BLACK
    var progressBarColor2 = Color.BLACK
    var progressPointWidth = 0f
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var arcRect: RectF = RectF()
    private var roundRect: RectF = RectF()
    private var totalValue = 1500f

    var progress = 800f
        set(value) {
            field = value
            invalidate()
        }

    init {
        // Without attributes, the widths stay 0 and both colours stay black.
        if (attributeSet != null) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HumanPresenceView)
            progressBarColor = typedArray.getColor(R.styleable.HumanPresenceView_progressBarColor, Color.BLACK)
            progressWidth = typedArray.getDimension(R.styleable.HumanPresenceView_progressWidth, 15.dp)
            progressPointWidth = typedArray.getDimension(R.styleable.HumanPresenceView_progressPointWidth, 18.dp)
            progressWidth2 = progressWidth * 0.75f
            // Keeps the RGB of progressBarColor with a fixed alpha; used for the remaining arc and
            // the bar outline.
            progressBarColor2 = (progressBarColor and 0X00FFFFFF) or 0X55000000
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sweep in degrees, 360 * progress / totalValue; the default 800 of 1500 gives 192°.
        var i = 360f / (totalValue / progress)
        pointPaint.color = progressBarColor

        val radians = Math.toRadians(i.toDouble())
        val message = "radians $radians"
        // 调试日志，标签取自调用栈中的类名
        val stackTrace = Throwable().stackTrace
        if (stackTrace.size < 3) {
            throw IllegalStateException("Don't have enough elements. Are you using proguard?")
        }
        var className = stackTrace[2].className
        val matcher = Pattern.compile("(\\\$\\d+)+\$").matcher(className)
        if (matcher.find()) {
            className = matcher.replaceAll("")
        }
        var tag = className.substring(className.lastIndexOf(".") + 1)
        // Tags of 24 or more characters are cut to 23 when running below SDK 24.
        if (tag.length >= 24 && Build.VERSION.SDK_INT < 24) {
            tag = tag.substring(0, 23)
        }
        if (AppLog.enabled) {
            Log.d(tag, message)
        }

        val cx = width / 2f
        val cy = height / 2f
        val y = radius * sin(radians)
        val x = radius * cos(radians)

        canvas.save()
        // Turns the canvas so angle 0 points up; the start dot at (cx + radius, cy) therefore
        // shows at the top, and the arc grows clockwise.
        canvas.rotate(-90f, cx, cy)

        strokePaint.color = progressBarColor2
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = progressWidth2

        //绘制剩余圆环
        canvas.drawArc(arcRect, i, 360 - i, false, strokePaint)

        // The progress arc uses the full width and runs from 0 to i.
        strokePaint.color = progressBarColor
        strokePaint.strokeWidth = progressWidth
        //绘制进度圆环
        canvas.drawArc(arcRect, 0f, i, false, strokePaint)
        //起点与当前进度点
        canvas.drawCircle(radius + cx, cy, progressPointWidth, pointPaint)
        // Uses the same angle as the arc's sweep in the rotated frame, so this dot lands on the
        // arc's end.
        canvas.drawCircle(x.toFloat() + cx, y.toFloat() + cy, progressPointWidth, pointPaint)
        // Restored before the bar so the bar is drawn unrotated.
        canvas.restore()

        //底部进度条
        val cardRadius = radius / 2
        // The bar is radius/2 wide and radius/8 tall, centred radius/2 below the centre; for
        // radius 100 that is 50 by 12.5, centred 50 below.
        val offsetY = radius * 0.5f
        strokePaint.color = progressBarColor2
        strokePaint.strokeWidth = 3.dp
        val halfWidth = cardRadius / 2
        val left = cx - halfWidth
        val halfHeight = cardRadius / 4f / 2
        val top = cy - halfHeight
        val bottom = cy + halfHeight
        roundRect.set(
            left,
            top + offsetY,
            cx + halfWidth,
            bottom + offsetY,
        )
        canvas.drawRoundRect(roundRect, 5.dp, 5.dp, strokePaint)

        strokePaint.color = progressBarColor
        strokePaint.style = Paint.Style.FILL
        // The fill is cardRadius * progress / totalValue wide, then grown 2.5 dp on every side so
        // it covers the outline; radius 100 with progress 800 gives about 26.7 before that growth.
        val filledWidth = cardRadius / (totalValue / progress)
        roundRect.set(
            left - 2.5f.dp,
            top - 2.5f.dp + offsetY,
            2.5f.dp + left + filledWidth,
            2.5f.dp + bottom + offsetY,
        )
        canvas.drawRoundRect(roundRect, 5.dp, 5.dp, strokePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the smaller side in integer division, minus 20 dp kept clear so the stroke and dots
        // stay inside the view.
        radius = min(w, h) / 2 - 20.dp
        val f = (h / 2).toFloat()
        // Square bounds of the ring centred in the view, shared by both arcs.
        arcRect = RectF((w / 2 - radius), f - radius, (w / 2 + radius), f + radius)
        postInvalidate()
    }
}
