/*
 * Builds a device tile in code. A 48dp icon sits centered at the top, with an area label and a
 * name label stacked and centered beneath it. A progress spinner and a failure icon share the
 * top-right corner and both start hidden. init creates and adds every child and gives the tile
 * match-parent width, 88dp height and 4dp margins. onMeasure measures all children and sets the
 * height to the stack plus the vertical margins, and onLayout then places the children from top to
 * bottom.
 */
package com.taltatro.app.oem.taltatro.ui.widget.compose

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.widget.compose.CustomViewGroup
import com.alnonix.zigbee_four.R
import android.widget.ProgressBar

class TaltatroDeviceItemView(context: Context) : CustomViewGroup(context) {
    /**
     * These views are exposed so callers can set the icon and texts and toggle the two corner
     * views. progressBar and failedIv occupy the same spot, so showing both stacks them.
     */
    val deviceIconIv: AppCompatImageView
    val progressBar: ProgressBar
    val failedIv: AppCompatImageView
    val deviceAreaTv: AppCompatTextView
    val deviceNameTv: AppCompatTextView

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        deviceIconIv.placeView((measuredWidth - deviceIconIv.measuredWidth) / 2, 0)
        progressBar.placeView(measuredWidth - progressBar.measuredWidth, 0)
        failedIv.placeView(measuredWidth - failedIv.measuredWidth, 0)
        // This line reads deviceIconIv.bottom, so the icon must be placed before it. The name
        // label below likewise depends on the area label being placed first.
        deviceAreaTv.placeView((measuredWidth - deviceAreaTv.measuredWidth) / 2, deviceIconIv.bottom)
        deviceNameTv.placeView(
            (measuredWidth - deviceNameTv.measuredWidth) / 2,
            deviceAreaTv.bottom
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        deviceIconIv.measureChild()
        progressBar.measureChild()
        failedIv.measureChild()
        deviceAreaTv.measureChild()
        deviceNameTv.measureChild()
        // The height is the margins plus the three stacked children: with 4dp margins and the 48dp
        // icon that is 56dp plus both text heights. The cast throws if layoutParams is replaced by
        // a type without margins.
        val y =
            (layoutParams as MarginLayoutParams).run {
                topMargin + bottomMargin
            } + deviceIconIv.measuredHeight + deviceAreaTv.measuredHeight + deviceNameTv.measuredHeight
        setMeasuredDimension(measuredWidth, y)
    }

    init {
        setBackgroundResource(R.drawable.taltatro_home_device_item_bg)
        layoutParams = MarginLayoutParams(
            -1,
            dpToPx(88)
        ).apply {
            topMargin = dpToPx(4)
            bottomMargin = dpToPx(4)
            leftMargin = dpToPx(4)
            rightMargin = dpToPx(4)
        }
        deviceIconIv = AppCompatImageView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                dpToPx(48),
                dpToPx(48)
            )
            // 4dp of padding on each side leaves a 40dp area for the image inside the 48dp view.
            dpToPx(4).let {
                setPadding(it, it, it, it)
            }
            setImageResource(R.drawable.ic_device_logo_switch_change_02)
            addView(this)
        }
        progressBar = ProgressBar(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                dpToPx(16),
                dpToPx(16)
            )
            gone()
            addView(this)
        }
        failedIv = AppCompatImageView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                dpToPx(16),
                dpToPx(16)
            )
            setImageResource(R.drawable.ic_device_state_control_failed)
            gone()
            addView(this)
        }
        deviceAreaTv = AppCompatTextView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                -2,
                -2
            )
            textSize = 10F
            text = "厕所"
            this.maxLines = 1
            addView(this)
        }
        deviceNameTv = AppCompatTextView(context, null).apply {
            layoutParams = ViewGroup.LayoutParams(
                -2,
                -2
            )
            text = "测试设备"
            textSize = 12F
            maxLines = 1
            // maxEms caps the width at five ems, and END ellipsizing truncates the single line.
            // The length filter below also cuts any text set beyond 10 characters.
            maxEms = 5
            ellipsize = TextUtils.TruncateAt.END

            // 设置最大长度
            filters = arrayOf(InputFilter.LengthFilter(10))

            addView(this)
        }
    }
}
