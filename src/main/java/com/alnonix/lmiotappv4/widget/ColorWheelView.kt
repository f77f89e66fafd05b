/*
 * Shows a hue and saturation wheel with a white control dot; dragging moves the dot, and lifting
 * the finger reports the colour under it. onSizeChanged sets the wheel radius and renders the
 * wheel once into a bitmap, which onDraw then copies. Angle from the centre gives hue, and
 * distance over wheelRadius gives saturation, with value fixed at 1 on output. updateControlPoint
 * turns a colour from setColor into a dot position, and getSelectedColor turns the dot back into a
 * colour. After each lift or cancel, touches are ignored for debounceMillis.
 */
package com.alnonix.lmiotappv4.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alnonix.lmiotappv4.extensions.dp
import kotlin.math.PI
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.sqrt

class ColorWheelView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    private val wheelPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var maxTouchRadius: Float = 0f
    private lateinit var colorWheelBitmap: Bitmap

    /**
     * 指示控制点的大小，暂时不考虑考虑大小的动态改变
     */
    private var controlPointRadius: Float = 10.dp
        set(value) {
            field = value
            invalidate()
        }
        get() = field

    /**
     * 色环内部留出的边界距离
     */
    private var wheelPadding: Float = 5.dp + controlPointRadius

    /**
     * -1 marks the view as not yet sized; updateControlPoint then parks the dot at the centre.
     */
    private var wheelRadius: Float = -1f

    private var color: Int = 0x000000

    /**
     * 控制点的当前位置
     */
    private var controlPoint: Point = Point(0, 0)

    /**
     * 防抖动
     */
    private var lastClickTime: Long = 0
    private val debounceMillis = 1500L

    init {
        indicatorPaint.color = Color.WHITE
        // The shadow blur is half the dot radius and is centred on the dot.
        indicatorPaint.setShadowLayer(controlPointRadius / 2, 0f, 0f, Color.DKGRAY)
    }

    /**
     * 根据颜色，更新控制色环的点的位置
     */
    fun updateControlPoint() {
        if (wheelRadius == -1f) {
            // Before sizing, width and height may be 0; onSizeChanged calls this again once the
            // size is known.
            controlPoint = Point(width / 2, height / 2)
            return
        }
        val hsv = floatArrayOf(0f, 0f, 0f)
        Color.colorToHSV(color, hsv)
        // Brightness is ignored; only hue and saturation decide the position.
        val radius = hsv[1] * wheelRadius
        // Hue is negated so it runs counter-clockwise on screen, matching getSelectedColor. Hue
        // 270 gives cos 0 and sin 1, a dot straight below the centre at saturation times
        // wheelRadius.
        controlPoint = Point(
                width / 2 + (radius * cos(-hsv[0] / (180 / PI))).toInt(),
                height / 2 + (radius * sin(-hsv[0] / (180 / PI))).toInt()
        )
    }

    /**
     * 获取指向相对于指向正X轴的位置半径矢量
     * 顺时针（在UI坐标中）返回0到π，逆时针返回0到-π（弧度）
     */
    fun angleBetween(origin: Point, target: Point): Float {
        val dx = (target.x - origin.x).toFloat()
        val dy = (target.y - origin.y).toFloat()
        // acos gives 0 to π from the x component, and the sign comes from whether target is above
        // origin. For a target 10 px below origin, dx is 0 and acos(0) is π/2, kept positive
        // because y grows downward.
        return acos(dx / sqrt(dy * dy + dx * dx)) * if (target.y < origin.y) -1 else 1
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawBitmap(colorWheelBitmap, 0f, 0f, wheelPaint)
        canvas.drawCircle(controlPoint.x.toFloat(), controlPoint.y.toFloat(), controlPointRadius, indicatorPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 色盘半径
        wheelRadius = (min(w / 2, h / 2) - wheelPadding).toFloat()
        updateControlPoint()
        // 最大点击半径，如果点击范围大于点击半径，则返回至最大点击半径色盘边缘
        maxTouchRadius = wheelRadius

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Hue falls clockwise from red at the positive x axis, which is why hue angles are negated
        // elsewhere; repeating red at the end closes the sweep without a seam.
        val sweepGradient = SweepGradient(width / 2f, height / 2f,
                intArrayOf(Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN, Color.YELLOW, Color.RED), null)
        // White at the centre fading to transparent at wheelRadius lowers saturation toward the
        // middle; past wheelRadius the clamp stays transparent, so the larger circle leaves the
        // area outside the wheel unchanged.
        val radialGradient = RadialGradient(width / 2f, height / 2f,
                wheelRadius, intArrayOf(Color.WHITE, Color.TRANSPARENT), null, Shader.TileMode.CLAMP)

        val canvas = Canvas(bitmap)
        wheelPaint.shader = sweepGradient
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), wheelRadius, wheelPaint)
        wheelPaint.shader = radialGradient
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(),
                (min(width, height) / 2).toFloat(), wheelPaint)
        // Cleared so onDraw's drawBitmap with this paint applies no shader.
        wheelPaint.shader = null
        colorWheelBitmap = bitmap
    }

    private fun getSelectedColor(): Int {
        // Negates back to the hue direction used by updateControlPoint, then shifts negatives by
        // 360; a dot straight below the centre gives -90, which becomes 270.
        val degrees = -(angleBetween(Point(width / 2, height / 2), controlPoint) * (180 / PI))
        val angle = if (degrees < 0) (degrees + 360) else degrees.toDouble()
        // Saturation is distance over wheelRadius, which touch handling keeps at or inside the
        // rim; value is always 1.
        val hsv = floatArrayOf(
                angle.toFloat(),
                (hypot((controlPoint.x - width / 2).toDouble(), (controlPoint.y - height / 2).toDouble()) / wheelRadius).toFloat(),
                1f
        )

        return Color.HSVToColor(hsv)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val currentTime = System.currentTimeMillis()
        // Inside the window every event, even a new down, is consumed and dropped, so the dot
        // cannot move for 1.5 s after a lift or cancel.
        if (currentTime - lastClickTime < debounceMillis) {
            return true
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {

                // A touch outside the wheel snaps the dot onto the rim at the same angle, so
                // dragging past the edge slides along it.
                if (hypot((event.x - width / 2).toDouble(), (event.y - height / 2).toDouble()) > maxTouchRadius) {
                    val point = Point(event.x.toInt(), event.y.toInt())
                    val radius = wheelRadius
                    val center = Point(width / 2, height / 2)
                    val pointAngle = angleBetween(center, point).toDouble()
                    controlPoint = Point(
                            center.x + (radius * cos(pointAngle)).toInt(),
                            center.y + (radius * sin(pointAngle)).toInt()
                    )
                } else {
                    controlPoint = Point(event.x.toInt(), event.y.toInt())
                }
                // Only redraws; no colour is reported while dragging.
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                lastClickTime = currentTime
                // The colour is reported only on lift, and only if a listener is set.
                listener?.onColorSelected(getSelectedColor())
            }
            MotionEvent.ACTION_CANCEL -> {
                lastClickTime = currentTime
            }
        }
        // Consumes every event so this view keeps receiving the rest of the gesture.
        return true
    }

    private var listener: OnColorSelectedListener? = null

    interface OnColorSelectedListener {
        fun onColorSelected(color: Int)
    }

    fun setOnColorSelectedListener(onColorSelectedListener: OnColorSelectedListener) {
        listener = onColorSelectedListener
    }

    fun setOnColorSelectedListener(onColorSelect: (Int) -> Unit) {
        listener = object : OnColorSelectedListener {
            override fun onColorSelected(color: Int) {
                onColorSelect(color)
            }
        }
    }

    fun setColor(color: Int) {
        this.color = color
        // Moves the dot without calling the listener, so a colour set from code is not echoed
        // back.
        updateControlPoint()
        invalidate()
    }
}
