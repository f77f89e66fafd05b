/*
 * Lays out one device row of fixed height: a 72 dp left column with a centred icon and an optional
 * state badge, a title and subtitle starting at that column's edge, an optional extra layout on
 * the right, and a translucent progress view across the whole row beneath them. onMeasure measures
 * every child, takes the width from the spec and takes the height from the theme. onLayout places
 * the children, and some placements read where earlier children were already put.
 */
package com.alnonix.lmiotappv4.widget.compose

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.getAttrResId
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.widget.ControlProgress

/**
 * 控制进度(progress)，附加布局(extra)
 * 名字
 * 房间
 */
class DeviceItemView(context: Context) : CustomViewGroup(context) {

    /**
     * Uses the theme's listPreferredItemHeight in pixels when it resolves, or 64 dp otherwise.
     * controlProgress and extraLayout both take this height, and onMeasure forces the row to it.
     */
    private val viewHeight: Int by unsafeLazy {
        val typedValue = TypedValue()
        if (context.theme.resolveAttribute(R.attr.listPreferredItemHeight, typedValue, true)) {
            typedValue.getDimension(resources.displayMetrics).toInt()
        } else {
            64.dpToPx()
        }
    }

    /**
     * Once measured, it is exactly as wide as the row. Being added first, it is drawn first and
     * sits beneath every other child.
     */
    val controlProgress: ControlProgress = ControlProgress(context, null).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, viewHeight)
        alpha = 0.2F
        gone()
    }

    val titleTv: AppCompatTextView = AppCompatTextView(context, null).also {
        it.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        it.maxLines = 1
        it.text = "测试设备"
    }

    val subtitleTv: AppCompatTextView = AppCompatTextView(context, null).also {
        it.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        it.maxLines = 1
        it.textSize = 12F
        it.text = "厕所"
    }

    val iconIv: AppCompatImageView = AppCompatImageView(context, null).also {
        // At 48 dp with 8 dp of padding on each side, 32 dp is left for the image.
        it.layoutParams = ViewGroup.LayoutParams(48.dpToPx(), 48.dpToPx())
        it.scaleType = ImageView.ScaleType.CENTER_INSIDE
        it.setImageResource(R.drawable.ic_device_logo_switch_on)
        it.setBackgroundResource(R.drawable.shape_device_logo_normal_off)
        val padding = 8.dpToPx()
        it.setPadding(padding, padding, padding, padding)
    }

    val stateTv: AppCompatImageView = AppCompatImageView(context, null).also {
        it.layoutParams = ViewGroup.LayoutParams(24.dpToPx(), 24.dpToPx())
        it.scaleType = ImageView.ScaleType.CENTER_INSIDE
        it.setImageResource(R.drawable.ic_device_state_offline)
        it.gone()
    }

    val extraLayout: LinearLayout = LinearLayout(context).also {
        // onLayout reads this marginEnd back as the gap from the right edge.
        it.layoutParams = MarginLayoutParams(WRAP_CONTENT, viewHeight).also { l ->
            l.marginEnd = 8.dpToPx()
        }
        it.orientation = LinearLayout.HORIZONTAL
        it.gravity = Gravity.CENTER
        it.gone()
    }

    init {
        // Adds the theme's selectable background only when the attribute resolves.
        getAttrResId(R.attr.selectableItemBackground)
            ?.let { id ->
                setBackgroundResource(id)
            }
        addView(controlProgress)
        addView(titleTv)
        addView(subtitleTv)
        addView(iconIv)
        addView(stateTv)
        addView(extraLayout)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        controlProgress.placeView(0, 0)
        // Text starts at the 72 dp column edge, and the title and subtitle pair is centred
        // vertically using their measured heights.
        titleTv.placeView(
            72.dpToPx(), (measuredHeight - (titleTv.measuredHeight + subtitleTv.measuredHeight)) / 2
        )
        // Must follow titleTv's placement because it reads titleTv.y. The gap uses the title's
        // font size plus 2 dp, not its measured height.
        subtitleTv.placeView(
            72.dpToPx(), titleTv.y.toInt() + titleTv.textSize.toInt() + 2.dpToPx()
        )
        // Centred in the 72 dp column, (72 dp - 48 dp) / 2 = 12 dp from the left, and centred
        // vertically.
        iconIv.placeView(
            (72.dpToPx() - iconIv.measuredWidth) / 2,
            (measuredHeight - iconIv.measuredHeight) / 2
        )
        // Reads iconIv.x, so it must come after the icon is placed. With the icon at 12 dp, the 24
        // dp badge spans 44 to 68 dp, over the icon's right edge.
        stateTv.placeView(
            iconIv.x.toInt() + 32.dpToPx(), 4.dpToPx()
        )
        // Anchored from the right, so its right edge sits marginEnd (8 dp) in from the row's right
        // edge.
        extraLayout.placeView(
            (extraLayout.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0, 0, true
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Must run before the children are measured, because controlProgress is MATCH_PARENT wide
        // and measureChild reads this row's measuredWidth.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        controlProgress.measureChild()
        titleTv.measureChild()
        subtitleTv.measureChild()
        iconIv.measureChild()
        stateTv.measureChild()
        extraLayout.measureChild()
        // The row height ignores heightMeasureSpec and is always viewHeight.
        setMeasuredDimension(measuredWidth, viewHeight)
    }
}
