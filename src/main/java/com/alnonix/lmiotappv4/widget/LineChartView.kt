/*
 * Draws a horizontally scrollable line chart from an ordered map of labels to values. setData
 * holds all of the geometry logic: it copies the map, computes the axes, y labels, grid lines,
 * per-point labels, drop lines and the filled value path, stores them in lists, then invalidates.
 * onDraw only replays those cached shapes, after moving the canvas origin to the bottom edge so
 * that every y coordinate is negative going up. onSizeChanged reruns setData, because all
 * positions depend on width and height. onTouchEvent pans the chart by scrolling the view within
 * the computed limits.
 */
package com.alnonix.lmiotappv4.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.dp
import kotlin.math.absoluteValue
import kotlin.math.max

class LineChartView(context: Context, attrs: AttributeSet?) :
    View(context, attrs, 0) {

    /**
     * Insertion order gives the left-to-right order of the points.
     */
    private val data = LinkedHashMap<String, Float>()
    private val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var coordinateColor = Color.GRAY
    private var valueLineColor = Color.BLACK
    private var yAxisCount = 5
    /**
     * Horizontal distance between neighbouring points, also used as extra padding after the last
     * point.
     */
    private var xValueSpace = 36.dp
    private var minScrollX = 1
    /**
     * Right edge of the scrollable content in pixels; it is set to the x-axis end in setData.
     */
    private var scrollLimit = 0
    /**
     * Raw screen x of the previous touch event; each move event scrolls by the difference from it.
     */
    private var lastTouchX = 0f
    private var rawTouchX = 0f
    private val xAxis = Segment(PointF(), PointF())
    private val yAxis = Segment(PointF(), PointF())
    private val yLabels = mutableListOf<Label>()
    private val gridLines = mutableListOf<Segment>()
    private val origin = PointF()
    private val valuePath = Path()
    private val valueLabels = mutableListOf<Label>()
    private val valueSegments = mutableListOf<Segment>()
    private val keyLabels = mutableListOf<Label>()

    init {
        if (attrs != null) {
            with(context.obtainStyledAttributes(attrs, R.styleable.LineChartView)) {
                coordinateColor =
                    getColor(R.styleable.LineChartView_te_lcv_coordinate_color, Color.GRAY)
                valueLineColor = getColor(R.styleable.LineChartView_te_lcv_value_line_color, Color.BLACK)
                yAxisCount =
                    getInt(R.styleable.LineChartView_te_lcv_y_axis_count, 5)
                xValueSpace =
                    getDimension(R.styleable.LineChartView_te_lcv_x_value_space, 36.dp)
                recycle()
            }
        }
        with(axisPaint) {
            color = coordinateColor
            style = Paint.Style.FILL_AND_STROKE
            strokeWidth = 1f
            textSize = 25f
        }
        with(linePaint) {
            color = valueLineColor
            strokeWidth = 2f
            style = Paint.Style.FILL
            alpha = 126
        }
        with(textPaint) {
            color = valueLineColor
            style = Paint.Style.FILL_AND_STROKE
            textSize = 25f
        }
    }

    /**
     * Returns [largest value, mean value, widest key text]. The maximum starts at 0, so it is
     * never negative. The mean divides by data.size, so callers pass non-empty data.
     */
    private val computeData: FloatArray
        get() {
            var maxValue = 0f
            var totalValue = 0f
            var keyLabelWidth = 0f
            data.forEach { (k, v) ->
                maxValue = max(maxValue, v)
                totalValue += v
                keyLabelWidth = max(keyLabelWidth, textPaint.measureText(k))
            }
            return floatArrayOf(maxValue, totalValue / data.size, keyLabelWidth)
        }

    override fun onDraw(canvas: Canvas) {
        if (isInEditMode) {
            val d = linkedMapOf<String, Float>()
            // Fills the editor preview with 51 random values between 100 and 200.
            for (i in 0..50) {
                d["2012-$i"] = (100..200).random().toFloat()
            }
            setData(d)
        }

        // After this, y grows downward from the bottom edge, so setData stores negated heights.
        canvas.translate(0f, height.toFloat())

        with(canvas) {
            drawLine(yAxis.start.x, yAxis.start.y, yAxis.end.x, yAxis.end.y, axisPaint)

            drawLine(xAxis.start.x, xAxis.start.y, xAxis.end.x, xAxis.end.y, axisPaint)

            drawText("0", origin.x, origin.y, axisPaint)

            // y-axis labels
            yLabels.forEach {
                drawText(it.text, it.position.x, it.position.y, axisPaint)
            }

            // grid lines
            gridLines.forEach {
                drawLine(it.start.x, it.start.y, it.end.x, it.end.y, axisPaint)
            }

            // value
            valueLabels.forEach {
                drawText(it.text, it.position.x, it.position.y, textPaint)
            }

            // value segments
            valueSegments.forEach {
                drawLine(it.start.x, it.start.y, it.end.x, it.end.y, linePaint)
            }

            // value key
            keyLabels.forEach {
                drawText(it.text, it.position.x, it.position.y, axisPaint)
            }

            // Draws the path twice, first as an opaque outline and then as a translucent fill. The
            // style and alpha set last stay on linePaint for the next draw.
            linePaint.style = Paint.Style.STROKE
            linePaint.alpha = 255
            drawPath(valuePath, linePaint)

            linePaint.style = Paint.Style.FILL
            linePaint.alpha = 64
            drawPath(valuePath, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.rawX
            }
            MotionEvent.ACTION_MOVE -> {
                rawTouchX = event.rawX
                // dx is positive when the finger moves left, which scrolls the content to the
                // right.
                val dx = (lastTouchX - rawTouchX).toInt()
                val nextX = scrollX + dx
                // Clamps the scroll so that the left edge stays at minScrollX or more and the
                // right edge of the view stays at scrollLimit or less. Example: scrollLimit 1250
                // and width 1080 give a scroll range of 0 to 170.
                when {
                    nextX < minScrollX -> {
                        scrollTo(minScrollX, 0)
                    }
                    scrollX + width + dx > scrollLimit -> {
                        scrollTo(scrollLimit - width, 0)
                    }
                    else -> {
                        scrollBy(dx, 0)
                    }
                }
                lastTouchX = rawTouchX
            }
        }
        return true
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Passes a copy because setData clears data before reading the new map.
        if (data.isNotEmpty()) setData(LinkedHashMap(data))
    }

    fun setData(newData: LinkedHashMap<String, Float>) {
        data.clear()
        data.putAll(newData)
        val yInfo = computeData
        val yValuesMaxValue = yInfo[0]
        // The top of the y scale is the maximum plus one sixth of the mean. Example: values 100
        // and 200 give 200 + 150/6 = 225, so with 5 axis lines the labels read 45, 90, 135, 180
        // and 225.
        val yValueSplitAverageValue = yInfo[1] / 6 + yValuesMaxValue
        val fontMetrics = textPaint.fontMetrics
        // The left margin fits the widest key plus 16dp, and the bottom margin fits the "0" text
        // plus 16dp.
        val xAxisStart = 16.dp + yInfo[2]
        val yAxisStart = 16.dp + textPaint.measureText("0")
        // Uses the view's current height; onSizeChanged runs setData again when the size changes.
        val heightOrigin = height - yAxisStart
        // The axis is at least as wide as the view and always ends one spacing past that. Example:
        // spacing 100, start 150, 10 points and width 1080 give max(1150, 1080) + 100 = 1250.
        val xAxisEnd = max(xValueSpace * data.size + xAxisStart, width.toFloat()) + xValueSpace
        minScrollX = 0
        scrollLimit = xAxisEnd.toInt()
        // Measure xAxis
        with(xAxis) {
            start.x = xAxisStart
            start.y = -yAxisStart
            end.x = xAxisEnd
            end.y = start.y
        }
        // Measure yAxis
        with(yAxis) {
            start.x = xAxisStart
            start.y = -yAxisStart
            end.x = xAxisStart
            end.y = -heightOrigin
        }
        // Measure origin
        with(origin) {
            // Centres the "0" horizontally in the left margin and vertically on the x axis.
            x = (xAxisStart - axisPaint.measureText("0")).absoluteValue / 2
            y = -(yAxisStart - (fontMetrics.ascent.absoluteValue + fontMetrics.descent) / 2)
        }

        // Measure y-axis labels and grid lines
        yLabels.clear()
        gridLines.clear()
        repeat(yAxisCount) { yIndex ->
            val y = (heightOrigin / yAxisCount) * (1 + yIndex)
            val lineStart = PointF(xAxisStart, -y)
            val lineEnd = PointF(xAxisEnd, -y)
            gridLines.add(Segment(lineStart, lineEnd))
            val yLabelText = ((1 + yIndex) * (yValueSplitAverageValue / yAxisCount)).digits(1)
            val yLabelXPosition = (xAxisStart - axisPaint.measureText(yLabelText)).absoluteValue / 2
            val yLabelYPosition = y - ((fontMetrics.ascent.absoluteValue + fontMetrics.descent) / 2)
            val yLabelPosition = PointF(yLabelXPosition, -yLabelYPosition)
            yLabels.add(Label(text = yLabelText, position = yLabelPosition))
        }

        // Reset the value path
        with(valuePath) {
            reset()
            moveTo(xAxisStart, -yAxisStart)
        }
        // Measure keys and values
        valueLabels.clear()
        valueSegments.clear()
        keyLabels.clear()
        var lastValue = 0f
        data.entries.forEachIndexed { index, (key, value) ->
            val valueX = xValueSpace * (1 + index) + xAxisStart
            // A value equal to the scale top maps to heightOrigin, the top of the y axis.
            val valueY = value / yValueSplitAverageValue * heightOrigin
            valuePath.lineTo(valueX, -valueY)

            // Add values
            with(value.digits(1)) {
                val textWidth = textPaint.measureText(this)
                // Equals valueX - textWidth / 2, which centres the text on the point.
                val valueDesX = textWidth / 2 + (valueX - textWidth)
                // The label goes above the point when the value did not fall from the previous
                // one, and below it when it fell. The first point is compared with 0.
                val valueDesY =
                    if (value >= lastValue) (fontMetrics.ascent.absoluteValue + fontMetrics.descent) / 2 + valueY
                    else valueY - (fontMetrics.ascent.absoluteValue + fontMetrics.descent)
                val valuePosition = PointF(valueDesX, -valueDesY)
                valueLabels.add(Label(text = this, position = valuePosition))
            }

            // Add values segment
            val segmentStart = PointF(valueX, -yAxisStart)
            val segmentEnd = PointF(valueX, -valueY)
            valueSegments.add(Segment(start = segmentStart, end = segmentEnd))

            // Add keys
            with(key) {
                val keyWidth = textPaint.measureText(this)
                val keyX = keyWidth / 2 + (valueX - keyWidth)
                // Places the key one text height below the x axis, centred under its point.
                val keyY = yAxisStart - (fontMetrics.ascent.absoluteValue + fontMetrics.descent)
                val keyPosition = PointF(keyX, -keyY)
                keyLabels.add(Label(text = this, position = keyPosition))
            }

            lastValue = value
        }

        // Close the path at the end of the x-axis.
        valuePath.lineTo(xAxisEnd, -yAxisStart)

        // Redraw the view.
        invalidate()
    }

    class Label(
        @JvmField var text: String,
        @JvmField var position: PointF
    )

    class Segment(
        @JvmField var start: PointF,
        @JvmField var end: PointF
    )

}
