/*
 * Draws a horizontal stepped selector. A line spans the width with one tappable circle per label
 * in pointList. The line is in highLightColor up to the selected step and in normalColor after it,
 * and each label sits under its point. onLayout places one BubblePointView child per label, and
 * dispatchDraw paints the line and labels and marks which children are coloured; both use the same
 * spacing formula. selectItem enlarges one child and stores selectIndex. A tap on a child only
 * reports its index to itemClickListener and does not select it.
 */
package com.alnonix.lmiotappv4.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.dp
import log.AppLog

class BubbleSeekBar (context: Context, attributeSet: AttributeSet?) : ViewGroup(context, attributeSet, 0) {
    companion object {
        const val INITIAL_INDEX = 0
    }

    var normalColor = Color.parseColor("#55000000")
    var highLightColor = Color.parseColor("#33b5e5")

    // the labels list
    var pointList = listOf("1", "2", "3", "4")
        set(value) {
            field = value
            // The end label widths set the margins so the first and last labels stay inside the
            // view; the list needs at least one entry or value[0] throws.
            firstLabelWidth = paint.measureText(value[0])
            lastLabelWidth = paint.measureText(value[value.size - 1])
            postInvalidate()
        }

    // point radius
    var pointRadius = 8.dp

    // point radius selected
    var pointRadius2 = 12.dp

    // the paint
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // first label width
    private var firstLabelWidth = 0f

    // last label width
    private var lastLabelWidth = 0f

    init {

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BubbleSeekBar)
        // Both attributes fall back to blue when absent, replacing the property initialisers
        // above.
        highLightColor = typedArray.getColor(R.styleable.BubbleSeekBar_highLightColor, Color.BLUE)
        normalColor = typedArray.getColor(R.styleable.BubbleSeekBar_normalColor, Color.BLUE)
        typedArray.recycle()

        paint.strokeWidth = 4.dp
        paint.strokeCap = Paint.Cap.ROUND
        paint.textSize = 14.dp
        // Measured with the same text size dispatchDraw uses, so the margins match the drawn
        // labels before pointList is ever set.
        firstLabelWidth = paint.measureText(pointList[0])
        lastLabelWidth = paint.measureText(pointList[pointList.size - 1])
        paint.textAlign = Paint.Align.CENTER
    }

    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val pointInterval = getPointInterval()
        val startMargin = getStartMargin()
        (childCount until pointList.size).forEach {
            addView(BubblePointView(context))
        }

        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            // The listener is rebuilt on every layout, with each child's own index captured.
            childView.setOnClickListener {
                itemClickListener?.onItemClick(this@BubbleSeekBar, i)
            }
            // Centres each child on its point x with 10 dp of extra touch area on each side. At 1
            // px per dp, a width of 400, labels 20 wide and 4 labels give an interval of
            // (400-20-10-10)/3 = 120 and a start of 20, so child 2 centres at 260 and spans 242 to
            // 278. Each child fills the view height, so its circle lands on the line at height/2.
            val childLeft = startMargin + i * pointInterval - pointRadius - 10.dp
            val childRight = childLeft + pointRadius * 2 + 20.dp
            childView.layout(childLeft.toInt(), 0, childRight.toInt(), measuredHeight)
        }
        // Reapplies the highlight, including to children created just above.
        selectItem(selectIndex)
    }

    /**
     * select item index
     */
    fun selectItem(i: Int) {
        // Before the first layout there are no children, so the requested index is dropped rather
        // than stored, and onLayout reapplies the old selectIndex.
        if (i >= childCount) {
            return
        }
        // Clears every child first, so at most one point shows the enlarged radius.
        for (k in 0 until childCount) {
            val view = getChildAt(k) as BubblePointView
            view.isHighlighted = false
            view.postInvalidate()
        }
        val view = getChildAt(i) as BubblePointView
        view.isHighlighted = true
        view.postInvalidate()
        AppLog.log(AppLog.tag, null, "selectedIndex() $i")
        selectIndex = i
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is fixed at 80 dp, and the width spec is passed through as given.
        setMeasuredDimension(widthMeasureSpec, 80.dp.toInt())
    }

    /**
     * Assigning this directly only redraws the line and point colours; the enlarged point follows
     * only through selectItem or the next layout.
     */
    var selectIndex = INITIAL_INDEX
        set(value) {
            field = value
            postInvalidate()
        }

    override fun dispatchDraw(canvas: Canvas) {
        // Recomputes the same spacing as getPointInterval and getStartMargin, so drawing and child
        // placement agree.
        val pointInterval = (width - 20.dp - firstLabelWidth / 2 - lastLabelWidth / 2) / (pointList.size - 1)
        val startMargin = firstLabelWidth / 2 + 10.dp
        val endMargin = (width - 20.dp - firstLabelWidth / 2 - lastLabelWidth / 2)

        // draw base line
        paint.color = normalColor
        // Runs right from the selected point, so it meets the highlighted segment below at the
        // selected x.
        canvas.drawLine(startMargin + selectIndex * pointInterval, height / 2f, startMargin + endMargin, height / 2f, paint)

        // draw selected line
        paint.color = highLightColor
        canvas.drawLine(startMargin, height / 2f, startMargin + selectIndex * pointInterval, height / 2f, paint)

        // draw points labels
        for (i in pointList.indices) {
            paint.color = Color.BLACK
            canvas.drawText(pointList[i], startMargin + i * pointInterval, height / 2f + 30.dp, paint)
        }

        // show point selected color
        for (i in 0 until childCount) {
            val view = getChildAt(i) as BubblePointView
            // left + pointRadius is the child centre minus 10 dp, so with normal spacing points 0
            // through selectIndex are coloured. In the example above with selectIndex 1, child 1
            // gives 130 ≤ 140 (coloured) and child 2 gives 250 > 140 (not coloured).
            view.isSelected = view.left + pointRadius  <= startMargin + selectIndex * pointInterval
        }
        // Children are drawn after the line so the circles cover it.
        super.dispatchDraw(canvas)
    }

    /**
     * return points interval
     */
    private fun getPointInterval(): Float {
        return (width - 20.dp - firstLabelWidth / 2 - lastLabelWidth / 2) / (pointList.size - 1)
    }

    /**
     * return start margin of First Point
     */
    private fun getStartMargin(): Float {
        return firstLabelWidth / 2 + 10.dp
    }

    /**
     * bubble point view
     */
    private inner class BubblePointView @JvmOverloads constructor(
            context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * Chooses the larger pointRadius2 in onDraw, while isSelected, set by dispatchDraw,
         * chooses the colour.
         */
        var isHighlighted = false
        init {
            paint.strokeWidth = 4.dp
            paint.strokeCap = Paint.Cap.ROUND
            paint.textSize = 18.dp
            paint.textAlign = Paint.Align.CENTER
            paint.color = normalColor
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            if (isSelected) {
                paint.color = highLightColor
            } else {
                paint.color = normalColor
            }
            if (isHighlighted) {
                canvas.drawCircle(width / 2f, height / 2f, pointRadius2.toFloat(), paint)
            } else {
                canvas.drawCircle(width / 2f, height / 2f, pointRadius.toFloat(), paint)
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            // This is only a size request; onLayout assigns the real frame, and the circle is
            // drawn at that frame's centre.
            setMeasuredDimension((pointRadius * 2 + 5.dp).toInt(), (pointRadius * 2 + 5.dp).toInt())
        }

    }

    @JvmField var itemClickListener: OnBubbleItemClickListener? = null

    interface OnBubbleItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * Wraps the lambda so callers need not implement the interface.
     */
    fun setOnBubbleItemClickListener(onClick: (View, Int) -> Unit) {
        itemClickListener = object : OnBubbleItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                onClick(view, position)
            }
        }
    }

}
