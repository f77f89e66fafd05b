/*
 * Draws a small two-line air-controller status block: each temperature line sits at the right with
 * an icon beside it, the mode icon on top and the wind-speed bars below. onMeasure measures the
 * four children through the CustomViewGroup helpers and sizes the block from them. onLayout then
 * reads those measured sizes, so it depends on that measure pass. setSettingTemp and setIndoorTemp
 * only replace text, which starts as "--".
 */
package com.alnonix.lmiotappv4.widget.compose

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.getAttrResId
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.widget.SignalStrengthView

/**
 * 风速指示图标
 * ——————
 * 设置温度
 * 室内温度
 */
@SuppressLint("SetTextI18n")
class AirControllerExtraView(context: Context) : CustomViewGroup(context) {

    /**
     * Resolved on first read, which happens while modelIv and windSpeedIv are built. If the theme
     * attribute does not resolve to a resource, the tint falls back to black.
     */
    private val mColorSecondary: Int by unsafeLazy {
        getAttrResId(R.attr.colorSecondary)?.let { ContextCompat.getColor(context, it) }
            ?: Color.BLACK
    }

    val modelIv: AppCompatImageView = AppCompatImageView(context, null).apply {
        layoutParams = ViewGroup.LayoutParams(16.dpToPx(), 16.dpToPx())
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.ic_device_air_dry)
        // The layout preview skips the theme lookup and uses plain black.
        imageTintList =
            if (isInEditMode) ColorStateList.valueOf(Color.BLACK) else ColorStateList.valueOf(
                mColorSecondary
            )
    }

    val windSpeedIv: SignalStrengthView = SignalStrengthView(context, null).apply {
        layoutParams = ViewGroup.LayoutParams(16.dpToPx(), 16.dpToPx())
        // Starts at full strength, three of three levels.
        setSignalStrengthMax(3)
        setSignalStrength(3)
        setStrokeWidth(3.dpToPx())
        setColor(if (isInEditMode) Color.BLACK else mColorSecondary)
    }

    private val settingTempTv: AppCompatTextView = AppCompatTextView(context, null).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 14F
        // Shows "--" between the label and the unit until setSettingTemp supplies a value.
        text = context.getString(R.string.extra_air_controller_setting_temp) + ": --" + context.getString(
            R.string.extra_air_controller_temp_unit
        )
    }

    private val indoorTempTv: AppCompatTextView = AppCompatTextView(context, null).apply {
        layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        textSize = 14F
        text = context.getString(R.string.extra_air_controller_indoor_temp) + ": --" + context.getString(
            R.string.extra_air_controller_temp_unit
        )
    }

    init {
        addView(modelIv)
        addView(windSpeedIv)
        addView(settingTempTv)
        addView(indoorTempTv)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // With self = true and l = 0, both icons sit flush against the right edge, and the wind
        // icon starts where the mode icon ends.
        modelIv.placeView(0, 0, true)
        windSpeedIv.placeView(0, modelIv.bottom, true)
        // The left edge leaves exactly the icon's width free on the right. For example, block
        // width 100, text 60 and icon 16 give left 24, so the text ends at 84, where the icon
        // begins. With the height onMeasure sets, the vertical offset works out to 0.
        settingTempTv.placeView(
            measuredWidth - (settingTempTv.measuredWidth + modelIv.measuredWidth),
            (measuredHeight - (settingTempTv.measuredHeight + indoorTempTv.measuredHeight)) / 2
        )
        // Sits directly under the setting line and stays clear of the wind icon in the same way.
        indoorTempTv.placeView(
            measuredWidth - (indoorTempTv.measuredWidth + windSpeedIv.measuredWidth),
            settingTempTv.bottom
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets a provisional size that setMeasuredDimension replaces below. The children here use
        // only their own fixed or wrap sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        modelIv.measureChild()
        windSpeedIv.measureChild()
        settingTempTv.measureChild()
        indoorTempTv.measureChild()
        // Width is the wider of each text plus its icon. Height is the two text lines only, e.g. 19
        // + 19 = 38 px.
        val w = maxOf(
            settingTempTv.getOuterWidth() + modelIv.getOuterWidth(),
            indoorTempTv.getOuterWidth() + windSpeedIv.getOuterWidth()
        )
        val h = settingTempTv.measuredHeight + indoorTempTv.measuredHeight
        setMeasuredDimension(w, h)
    }

    /**
     * Rebuilds the whole line, so temp "26" gives label + ": 26" + unit. The temp string is shown
     * as given, with no formatting.
     */
    fun setSettingTemp(temp: String) {
        settingTempTv.text = context.getString(R.string.extra_air_controller_setting_temp) + ": " +
                temp + context.getString(R.string.extra_air_controller_temp_unit)
    }

    fun setIndoorTemp(temp: String) {
        indoorTempTv.text = context.getString(R.string.extra_air_controller_indoor_temp) + ": " +
                temp + context.getString(R.string.extra_air_controller_temp_unit)
    }
}
