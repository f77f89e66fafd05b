/*
 * Draws a vertical pill-shaped toggle with a white, shadowed thumb that slides between the top end
 * (checked) and the bottom end (unchecked). onSizeChanged must run first, because it fills in the
 * track bounds and the two thumb positions that onDraw and setChecked read. setChecked posts its
 * work to the view's message queue. There it flips the state, runs the shared animator between the
 * two positions and then notifies the listener. The animator's update callback writes thumbMidY
 * and redraws, and SavedState carries the checked flag across recreation.
 */
package com.alnonix.lmiotappv4.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Checkable

class SwitchButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?) :
        View(context, attrs, 0), Checkable {

  /**
   * Listener for monitoring events about checked state.
   */
  interface OnCheckedChangeListener {
    /**
     *
     * Called when the checked state of a compound button has changed.
     *
     * @param switchButton The compound button view whose state has changed.
     * @param isChecked    The new checked state of switchButton.
     */
    fun onCheckedChanged(switchButton: SwitchButton, isChecked: Boolean)
  }

  /**
   * Stores the checked flag as a single byte, 1 for checked and 0 otherwise; on reading, any
   * nonzero byte counts as checked.
   */
  class SavedState : BaseSavedState {
    var checked = false

    constructor(superState: Parcelable?) : super(superState)

    constructor(`in`: Parcel) : super(`in`) {
      checked = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeByte((if (checked) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object {
      @JvmField

      val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(`in`: Parcel): SavedState? {
          return SavedState(`in`)
        }

        override fun newArray(size: Int): Array<SavedState?> {
          return arrayOfNulls<SavedState>(size)
        }
      }
    }
  }


  private val paint: Paint = Paint()
  private val colorOn: Int = Color.parseColor("#FEEACF")
  private val colorOff: Int = Color.parseColor("#9e9e9e")
  private val bounds = RectF()
  private val thumbPadding: Float = 16f
  @JvmField var thumbOnY = 0f
  @JvmField var thumbOffY = 0f
  var thumbMidY = 0f
  /**
   * Each frame stores the animated position in thumbMidY and redraws; setChecked sets the start
   * and end values for each change.
   */
  @JvmField val animator = ValueAnimator().apply {
    duration = 300
    interpolator = DecelerateInterpolator()
    addUpdateListener {
      thumbMidY = it.animatedValue as Float
      invalidate()
    }
  }
  @JvmField var checked = true

  /**
   * Only the first onDraw places the thumb from the checked state; every later draw uses
   * thumbMidY.
   */
  private var initialDraw = true

  @JvmField var onCheckedChangeListener: OnCheckedChangeListener? = null

  init {
    paint.isAntiAlias = true
    paint.style = Paint.Style.FILL
    paint.strokeWidth = 2f
    paint.strokeCap = Paint.Cap.ROUND
    paint.strokeJoin = Paint.Join.ROUND
  }

  override fun onDraw(canvas: Canvas) {
    // Half the width fully rounds the ends: with width 40 the corners are 20 and the thumb radius
    // is 20 - 16 = 4.
    val radius = canvas.width / 2f
    paint.color = if (checked) colorOn else colorOff
    paint.clearShadowLayer()
    canvas.drawRoundRect(bounds, radius, radius, paint)

    val x = canvas.width / 2f
    val radiusThumb = radius - thumbPadding

    val y: Float
    if (initialDraw) {
      initialDraw = false
      y = if (checked) thumbOnY else thumbOffY
    } else {
      y = thumbMidY
    }

    var testY = y
    // In the layout editor the thumb is drawn at the checked position whatever the state.
    if (isInEditMode) {
      //drawing offset in edit mode
      testY = thumbOnY
    }
    paint.color = Color.WHITE
    paint.setShadowLayer(10f, 0f, 0f, Color.DKGRAY)
    canvas.drawCircle(x, testY, radiusThumb, paint)
  }

  override fun isChecked(): Boolean {
    return checked
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    animator.removeAllListeners()
    animator.cancel()
  }

  override fun onRestoreInstanceState(state: Parcelable) {
    val savedState = state as SavedState
    super.onRestoreInstanceState(savedState.superState)
    // Goes through setChecked, so the restore runs on a later message and animates and notifies
    // only if the state differs.
    isChecked = savedState.checked
    requestLayout()
  }

  override fun onSaveInstanceState(): Parcelable? {
    val superState = super.onSaveInstanceState()
    val ss = SavedState(superState)
    ss.checked = isChecked
    return ss
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    bounds.set(0f, 0f, w.toFloat(), h.toFloat())
    // Thumb centres sit half a width in from each end: with w 40 and h 100, checked is y 20 and
    // unchecked y 80.
    thumbOnY = w / 2f
    thumbOffY = h - thumbOnY
    thumbMidY = w / 2f
  }

  override fun setChecked(checked: Boolean) {
    post {
      // This is tested inside the posted block, so a call that repeats the current state neither
      // animates nor notifies.
      if (this.checked == checked) return@post
      this.checked = checked
      //slide the thumb towards the new state
      animator.setFloatValues(if (checked) thumbOffY else thumbOnY, if (checked) thumbOnY else thumbOffY)
      animator.start()
      // The listener runs right after the animation starts, before the thumb reaches its end.
      onCheckedChangeListener?.onCheckedChanged(this, checked)
    }
  }

  fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
    onCheckedChangeListener = listener
  }

  override fun toggle() {
    isChecked = !checked
  }

}
