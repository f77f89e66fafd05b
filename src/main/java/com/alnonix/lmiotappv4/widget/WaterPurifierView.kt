/*
 * Draws an outline ring, a filled indicator circle and, inside a core circle, two filled wave
 * shapes whose baseline sits at the vertical centre. onSizeChanged sizes the circles and builds
 * both wave paths once per size. onDraw only shifts those paths sideways by offsetX, which arrives
 * from outside through onAnimationUpdate, so the waves move only while a caller's animator feeds
 * it.
 */
package com.alnonix.lmiotappv4.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import com.alnonix.lmiotappv4.extensions.dp
import kotlin.math.min

class WaterPurifierView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?) :
  View(context, attrs, 0) {

  private var radius = 0f
  private var outerRadius = 0f
  private val wavePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG)
  private val wavePath =
    Path()
  private val waveBackPath =
    Path()
  private var offsetX = 0
  val waveWidth: Float = 200.dp
  private val waveAmplitude: Float = 20.dp

  init {
    wavePaint.color = 0xff5cb8e3.toInt()
    circlePaint.color = Color.WHITE
    wavePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    //define circle has 5dp from parent
    outerRadius = min(w / 2, h / 2) - 5.dp.toFloat()
    //define circle indicator buffer has 15dp
    radius = outerRadius - 15.dp.toFloat()
    //initialize
    wavePath.reset()
    waveBackPath.reset()
    // The back path starts 50dp further left than the front one, which puts its crests out of
    // phase.
    wavePath.moveTo(-waveWidth.toFloat(), 0f)
    waveBackPath.moveTo(-waveWidth.toFloat() - 50.dp.toFloat(), 0f)
    //extend the waves from one wave width left of the view to one wave width right of it
    for (i in -waveWidth.toInt()..width + waveWidth.toInt()) {
      // Each pass appends one full wavelength: a half-wave rising waveAmplitude above the
      // baseline, then one dipping below it, each waveWidth / 2 long.
      wavePath.rQuadTo(waveWidth.toFloat() / 4, -waveAmplitude.toFloat(),
              waveWidth.toFloat() / 2, 0f)
      wavePath.rQuadTo(waveWidth.toFloat() / 4, waveAmplitude.toFloat(),
              waveWidth.toFloat() / 2, 0f)
      waveBackPath.rQuadTo(waveWidth.toFloat() / 4, -waveAmplitude.toFloat(),
              waveWidth.toFloat() / 2, 0f)
      waveBackPath.rQuadTo(waveWidth.toFloat() / 4, waveAmplitude.toFloat(),
              waveWidth.toFloat() / 2, 0f)
    }
    // Dropping to height and running back, then closing, turns the wavy line into a filled region
    // below it.
    wavePath.lineTo(width + waveWidth.toFloat(), height.toFloat())
    wavePath.lineTo(-waveWidth.toFloat(), height.toFloat())
    waveBackPath.lineTo(width + waveWidth.toFloat(), height.toFloat())
    waveBackPath.lineTo(-waveWidth.toFloat(), height.toFloat())
    wavePath.close()
    waveBackPath.close()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    //draw outer circle
    circlePaint.style = Paint.Style.STROKE
    circlePaint.strokeWidth = 2.dp.toFloat()
    canvas.drawCircle(width / 2f, height / 2f, outerRadius, circlePaint)
    //draw indicator circle
    circlePaint.style = Paint.Style.FILL
    circlePaint.color = 0xff53a6cd.toInt()
    canvas.drawCircle(width / 2f, height / 2f, radius + 8.dp.toFloat(), circlePaint)
    //draw core circle to mask
    canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
    circlePaint.color = Color.WHITE
    // This core circle, drawn in a fresh layer, acts as the mask, because wavePaint's SRC_ATOP
    // draws the waves only over its pixels.
    canvas.drawCircle(width / 2f, height / 2f, radius, circlePaint)
    //draw wave path and mask with the core circle
    canvas.save()
    // Places the path baseline at the view's centre; offsetX 0 shifts the paths left by one wave
    // width, and larger offsets slide them right.
    canvas.translate((-waveWidth + offsetX).toFloat(), height / 2f)
    wavePaint.color = 0xff9bdfff.toInt()
    canvas.drawPath(wavePath, wavePaint)
    wavePaint.color = 0xff5cb8e3.toInt()
    canvas.drawPath(waveBackPath, wavePaint)
    canvas.restore()
  }

  private fun setDistanceX(distanceX: Int) {
    offsetX = distanceX
    // postInvalidate lets this be called from a thread other than the UI thread.
    postInvalidate()
  }

  companion object {
    @JvmStatic
    fun onAnimationUpdate(view: WaterPurifierView, it: ValueAnimator) {
      // The animator must produce Int values, because animatedValue is cast to Int.
      view.setDistanceX(it.animatedValue as Int)
    }
  }


}
