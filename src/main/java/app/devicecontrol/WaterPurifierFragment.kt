/*
 * Drives a water purifier screen: showDevice fills the header in white and wires both filter rows
 * to a bottom sheet, and updateDeviceState writes inlet and outlet TDS, total volume in litres and
 * each filter's percent and remaining count. The filter sheet reads back the percent and day text
 * already on screen, so it reflects the last state update. onViewCreated starts an endless wave
 * animation and recolours the host activity, and onDestroyView stops the animation.
 */
package app.devicecontrol

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlWaterPurifierBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import java.text.DecimalFormat

class WaterPurifierFragment : BaseDeviceFragment(R.layout.fragment_device_control_water_purifier),
    DeviceCallback {

    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlWaterPurifierBinding.bind(fragment.requireView())
    }
    /**
     * Created on first use and reused; each showFilterDialog call replaces its content view.
     */
    val filterDialog by unsafeLazy {
        BottomSheetDialog(requireActivity())
    }
    private var waveAnimator: ValueAnimator? = null

    init {
        controller = this
    }

    fun showFilterDialog(title: String, restDays: CharSequence, restPercent: CharSequence) {
        val contentView = layoutInflater.inflate(
            R.layout.bottom_dialog_device_water_purifier_filter, null
        )
        filterDialog.setContentView(contentView)
        // A dim amount of zero leaves the screen behind the sheet undimmed.
        filterDialog.window?.setDimAmount(0f)
        // This comes after setContentView, because the inflated view has no layout params until it
        // is added; the height is set to the full system display height.
        contentView.layoutParams = contentView.layoutParams.also {
            val resources = Resources.getSystem()
            val displayMetrics = resources.displayMetrics
            it.height = displayMetrics.heightPixels
        }
        contentView.findViewById<View>(R.id.bottom_dialog_device_water_purifier_filter_back_iv)
            .clickWithTrigger {
                filterDialog.dismiss()
            }
        // Forces the sheet fully expanded instead of leaving it in its default collapsed state.
        filterDialog.delegate.findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).also  {
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        filterDialog.window?.let { window ->
            val filterTitleTv =
                window.findViewById<TextView>(R.id.bottom_dialog_device_water_purifier_filter_title)
            val restDayTv =
                window.findViewById<TextView>(R.id.bottom_dialog_device_water_purifier_filter_rest_day_value_tv)
            val restValueTv =
                window.findViewById<TextView>(R.id.bottom_dialog_device_water_purifier_filter_rest_value_tv)
            val progressBar =
                window.findViewById<ProgressBar>(R.id.bottom_dialog_device_water_purifier_filter_rest_sb)
            filterTitleTv.text = title
            restDayTv.text = restDays
            restValueTv.text = "${restPercent}%"
            // restPercent arrives without "%", e.g. "85" sets progress 85; empty or non-numeric
            // text gives 0.
            progressBar.progress = restPercent.toString().toIntOrNull() ?: 0
            // The progress bar is display-only, so touches are consumed
            progressBar.setOnTouchListener { _, _ -> true }
        }
        // Repeated taps while the sheet is open only refresh its content.
        if (!filterDialog.isShowing) {
            filterDialog.show()
        }
    }

    override fun showDevice(device: Device) {
        mViewBinding.run {
            deviceControlHeader.deviceAreaTv.text = device.areaName(requireActivity())
            deviceControlHeader.deviceIconIv.setImageResource(device.logo())
            deviceControlHeader.deviceNameTv.text = device.deviceName
            deviceControlHeader.deviceNameTv.setTextColor(Color.WHITE)
            deviceControlHeader.deviceAreaTv.setTextColor(Color.WHITE)
            // Listeners are set again on every showDevice call. The day and title taps for a
            // filter open the same sheet, and the percent text has its "%" stripped, e.g. "85%"
            // becomes "85"; the sheet adds the "%" back.
            deviceControlWaterPurifierFilterDay1.clickWithTrigger {
                val it = it as TextView
                showFilterDialog(
                    "滤芯1",
                    it.text,
                    deviceControlWaterPurifierFilterPercent1.text.toString().replace("%", "")
                )
            }
            deviceControlWaterPurifierFilterTitle1.clickWithTrigger {
                val it = it as TextView
                showFilterDialog(
                    "滤芯1",
                    deviceControlWaterPurifierFilterDay1.text,
                    deviceControlWaterPurifierFilterPercent1.text.toString().replace("%", "")
                )
            }
            deviceControlWaterPurifierFilterDay2.clickWithTrigger {
                val it = it as TextView
                showFilterDialog(
                    "滤芯2",
                    it.text,
                    deviceControlWaterPurifierFilterPercent2.text.toString().replace("%", "")
                )
            }
            deviceControlWaterPurifierFilterTitle2.clickWithTrigger {
                val it = it as TextView
                showFilterDialog(
                    "滤芯2",
                    deviceControlWaterPurifierFilterDay2.text,
                    deviceControlWaterPurifierFilterPercent2.text.toString().replace("%", "")
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        mViewBinding.run {
            deviceControlWaterPurifierTdsInValue.text = status.inTDS ?: ""
            deviceControlWaterPurifierTdsOutValue.text = status.outTDS ?: ""
            // totalML is parsed as millilitres and shown in litres with one decimal and any ".0"
            // removed: "2500" gives 2.5L and "3000" gives 3L. Anything up to 1000 gives 1L,
            // including a missing value, which counts as 0. A non-integer value gives /L.
            deviceControlWaterPurifierCleanValue.text = "${
                (status.totalML ?: "0").let {
                    try {
                        (it.toInt() / 1000f).run {
                            val decimalFormat = DecimalFormat("0.0")
                            if (this <= 1f) 1f.toString().replace(".0", "")
                            else decimalFormat.format(this).toString().replace(".0", "")
                        }
                    } catch (e: NumberFormatException) {
                        "/"
                    }
                }
            }L"
            // A missing percent still shows a bare "%", which the sheet then parses to 0.
            deviceControlWaterPurifierFilterPercent1.text = "${status.filterPCT ?: ""}%"
            deviceControlWaterPurifierFilterPercent2.text = "${status.filter2PCT ?: ""}%"
            // Both filters' counts are divided by 24, with at least 1 shown; missing values become
            // empty text and display "/".
            deviceControlWaterPurifierFilterDay1.text = formatDays(status.filterTime ?: "", 24, 1)
            deviceControlWaterPurifierFilterDay2.text = formatDays(status.filter2Time ?: "", 24, 1)
        }
    }

    /**
     * Returns a new unattached view, so this screen has no detail button from its layout.
     */
    override fun getDetailView(): View = View(context)

    override fun onResume() {
        super.onResume()
        statusBarDarkMode(mViewBinding.root)
    }

    /**
     * Integer-divides string by count and raises the result to at least day: with count 24 and day
     * 1, "100" gives 4, "30" and "10" both give 1, and empty or non-integer text gives "/".
     */
    fun formatDays(string: String, count: Int, day: Int): String {
        return try {
            string.toInt().div(count).run {
                if (this <= day) day.toString() else toString()
            }
        } catch (e: NumberFormatException) {
            "/"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.deviceControlWaterPurifier.run waterPurifier@{
            // Animates across one full wave width every 3 seconds, linearly and without end; the
            // reference is kept so onDestroyView can stop it.
            ValueAnimator.ofInt(0, waveWidth.toInt()).run {
                addUpdateListener(
                    AnimationUpdateListener(this@waterPurifier, 3)
                )
                duration = 3000L
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                waveAnimator = this
                start()
            }
        }
        (activity as? DeviceControlActivity)?.setRootBackgroundColor(-0xcc4a1b)
        (activity as? DeviceControlActivity)?.setBackButtonTint(Color.WHITE)
        // The navigation bar is recoloured on any host activity, unlike the two calls above, which
        // apply only in DeviceControlActivity.
        activity?.window?.navigationBarColor = Color.parseColor("#ff33b5e5")
    }

    override fun onDestroyView() {
        // Listeners are removed and the animator is cancelled before the view is released, so no
        // update reaches the destroyed view; clearing the field lets onViewCreated start a fresh
        // one.
        waveAnimator?.removeAllUpdateListeners()
        waveAnimator?.cancel()
        waveAnimator = null
        super.onDestroyView()
    }
}
