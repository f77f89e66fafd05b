package com.alnonix.lmiotappv4.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.dp

class SegmentedView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : View(context, attrs, 0) {

  private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val fgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.textAlign = Paint.Align.CENTER }
  private val items: MutableList<Item> = arrayListOf()
  private var itemWidth = 0
  var radius = 20.dp.toFloat()
  var innerRadius = 20.dp.toFloat()
  var offsetX = 0f
  var textSize = 14.dp.toFloat()
  var bgColor = Color.LTGRAY
  var fgColor = Color.WHITE
  var textColor = Color.DKGRAY
  var selectedTextColor = Color.DKGRAY
  private var onItemSelectedListener: ((Int) -> Unit)? = null

  //init attributes
  init {
    if (attrs != null) {
      val typedArray = context.
              obtainStyledAttributes(attrs, R.styleable.SegmentedView)
      bgColor =
              typedArray.getColor(R.styleable.SegmentedView_bgColor, Color.LTGRAY)
      fgColor =
              typedArray.getColor(R.styleable.SegmentedView_fgColor, Color.WHITE)
      textSize = typedArray.getFloat(R.styleable.SegmentedView_textSize, textSize)
      radius = typedArray.getFloat(R.styleable.SegmentedView_radius, radius)
      innerRadius = typedArray.getFloat(R.styleable.SegmentedView_innerRadius, innerRadius)
      textColor = typedArray.getColor(R.styleable.SegmentedView_textColor, Color.DKGRAY)
      selectedTextColor =
              typedArray.getColor(R.styleable.SegmentedView_selectedTextColor, textColor)
      typedArray.recycle()
    }
  }

  fun setOnItemSelectedListener(onItemSelectedListener: (Int) -> Unit) {
    this.onItemSelectedListener = onItemSelectedListener
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // With width 300 and 3 items, each slot is 100 px wide; with no items yet, one slot spans the width.
    this.itemWidth = w / items.size.coerceAtLeast(1)
  }

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouchEvent(event: MotionEvent): Boolean {
    // Only ACTION_DOWN selects, but every event returns true so the view keeps receiving the
    // gesture.
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // Slots are inclusive ranges, so a touch on a shared edge picks the lower index. With
        // width 300 and 3 items, x = 150 selects index 1 and the highlight slides to 100.
        items.forEachIndexed { index, _ ->
          //calculate the right address of the item in x axis
          val area = index * itemWidth..(index + 1) * itemWidth
          //match the item area for touching event
          if (event.x.toInt() in area) {
            //notify listener
            onItemSelectedListener?.invoke(index)
            //animate offset to right address for x axis
            animateOffsetTo(index * itemWidth, index)
            return true
          }
        }
        return true
      }
    }
    return true
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    bgPaint.color = bgColor
    // The highlight is narrower than its slot by the horizontal padding and shifted right by
    // paddingStart. Width 300, 3 items and 4 px padding on each side give a 92 px highlight
    // starting at offsetX + 4.
    fgPaint.color = fgColor
    //draw rounded background
    canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(),
            radius, radius, bgPaint)
    //initialize item width and offset
    val itemWidth = (width / items.size.coerceAtLeast(1)) - (paddingStart + paddingEnd)
    //for offset x movement (sliding)
    val offsetX = offsetX + paddingStart.toFloat()
    //draw foreground inner area with sliding offset
    canvas.drawRoundRect(offsetX, paddingTop.toFloat(), offsetX + itemWidth,
            height.toFloat() - paddingBottom, innerRadius, innerRadius,
            fgPaint)
    //define center point of item
    val itemCenterX = this.itemWidth / 2
    //define text size for measurement
    textPaint.textSize = textSize
    //draw item text with proper alignment
    items.forEachIndexed { index, item ->
      val point = index * this.itemWidth
      val area = point until (point + this.itemWidth)
      val bounds = Rect()
      textPaint.getTextBounds(item.title, 0, item.title.length, bounds)
      //select color based on offset area
      textPaint.color = textColor
      // The padded offset is tested against each slot. After a slide to 100, the value 104 falls
      // only in slot 1's range 100 until 200.
      if (offsetX.toInt() in (area)) textPaint.color = selectedTextColor
      // The x position is the slot center plus paddingStart, with textAlign CENTER. The baseline
      // at half the height plus half the text height centers the glyphs.
      canvas.drawText(item.title, point + paddingStart + itemCenterX.toFloat(),
              height.toFloat() / 2 + bounds.height() / 2, textPaint)
    }
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    var widthSize = MeasureSpec.getSize(widthMeasureSpec)
    var heightSize = MeasureSpec.getSize(heightMeasureSpec)
    // With wrap_content (AT_MOST), the view is 80 dp per item wide and 40 dp tall. Exact and
    // unspecified specs keep the given size.
    if (widthMode == MeasureSpec.AT_MOST) {
      widthSize = (items.size * 80.dp).toInt()
    }
    if (heightMode == MeasureSpec.AT_MOST) {
      heightSize = 40.dp.toInt()
    }
    setMeasuredDimension(widthSize, heightSize)
  }

  private fun animateOffsetTo(destinedDistance: Int, index: Int) {

    // The slide starts from the current offsetX, so a tap during a slide continues from where the
    // highlight is now.
    val valueAnimator = ValueAnimator.ofFloat(offsetX, destinedDistance.toFloat())
    valueAnimator.addUpdateListener {
      offsetX = it.animatedValue as Float
      invalidate()
    }
    valueAnimator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) {}

      override fun onAnimationEnd(animation: Animator) {}

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationRepeat(animation: Animator) {}
    })
    valueAnimator.duration = 300
    valueAnimator.start()
  }

  /*
  * for programmatic usages
  * */
  fun setSelectedIndex(index: Int) {
    // This uses the slot width from the last size change. Before layout that width is 0, so any
    // index animates to 0. The selection listener is not called here.
    animateOffsetTo(index * itemWidth, index)
  }

  data class Item(val title: String)

  companion object {
    const val DEFAULT_ZERO = 0
  }
}
