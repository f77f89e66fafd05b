/*
 * Shows a curtain device's controls and animates its curtain view toward the state the device
 * reports. Reports come in through updateDeviceState, which drops repeats and hands the raw value
 * to updateStatus. updateStatus turns the words stop, open and close into a label and a fixed
 * animation. For devices that support progress, it parses a hex percent and animates to that
 * instead. One ValueAnimator serves every action: each call resets its values and duration and
 * starts it again. It is cancelled when the view is destroyed. The open, close and stop buttons
 * and the seek bar all send onoff commands.
 */
package app.devicecontrol

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.google.android.material.internal.ViewUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlCurtainSwitchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.getStatusBarHeight
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.base.device.BaseDeviceFragment
import com.alnonix.lmiotappv4.BuildConfig
import app.devicecontrol.jump.DeviceCallback
import kotlin.math.abs

class CurtainSwitchFragment : BaseDeviceFragment(R.layout.fragment_device_control_curtain_switch),
    DeviceCallback {
    /**
     * Public so AnimationUpdateListener2 can write curtainView.progress and statusTv on each
     * frame; bound from requireView, so it is usable only while the view exists.
     */
    val viewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlCurtainSwitchBinding.bind(fragment.requireView())
    }
    @SuppressLint("SetTextI18n")
    private val animator = ValueAnimator().apply {
        interpolator = LinearInterpolator()
        addUpdateListener(AnimationUpdateListener2(this@CurtainSwitchFragment, 0))
    }
    /**
     * Set in onViewCreated from combineType; it decides whether reports are read from
     * onOrOff/status or from percent, and whether the seek bar is shown.
     */
    private var progressSupported: Boolean = false

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        viewBinding.header.deviceIconIv.setImageResource(device.logo())
        viewBinding.header.deviceNameTv.text = device.deviceName
        viewBinding.header.deviceAreaTv.text = device.areaName(requireActivity())
    }

    private var lastPercent = ""
    private var lastState = ""
    /**
     * Lets only the first parsed percent move the seek bar.
     */
    private var firstProgressSync = true
    override fun updateDeviceState(status: DeviceStateRecv) {
        if (!progressSupported) {
            // onOrOff is used when present, else status, else an empty string; for example onOrOff
            // null and status "open" gives "open".
            val state = status.onOrOff ?: status.status ?: ""
            // Because the last value starts empty, the first report always gets through, even an
            // empty one; after that only a change reaches updateStatus.
            if (lastState.isEmpty() || lastState != state) {
                lastState = state
                updateStatus(lastState)
            }
        } else {
            // In progress mode the percent field still passes the stop/open/close word check in
            // updateStatus before it is parsed as hex.
            val percent = status.percent ?: ""
            if (lastPercent.isEmpty() || lastPercent != percent) {
                lastPercent = percent
                updateStatus(lastPercent)
            }
        }
    }

    override fun getDetailView(): View = viewBinding.detailBtn

    @SuppressLint("SetTextI18n")
    private fun updateStatus(data: String) {
        // Each word case returns early, so these values never reach the hex parse below.
        when (data) {
            "stop" -> {
                this@CurtainSwitchFragment.viewBinding.statusTv.text =
                    getString(R.string.device_control_state_stop)
                animateCurtain("stop")
                return
            }

            "open" -> {
                this@CurtainSwitchFragment.viewBinding.statusTv.text =
                    getString(R.string.device_control_state_open)
                animateCurtain("open")
                return
            }

            "close" -> {
                this@CurtainSwitchFragment.viewBinding.statusTv.text =
                    getString(R.string.device_control_state_close)
                animateCurtain("close")
                return
            }
        }

        // Without progress support, any value other than the three words is ignored.
        if (!progressSupported) return

        try {
            // The percent arrives as hex; it is clamped to 0..100 and values of 3 or less count as 0
            var progress = data.toInt(16).coerceAtLeast(0).coerceAtMost(100)
            // For example "32" parses to 50, "64" to 100, "C8" to 200 and is clamped to 100, and
            // "2" becomes 0.
            if (progress <= 3) progress = 0
            // Later reports animate the curtain but leave the seek bar where the user last put it.
            if (firstProgressSync) {
                viewBinding.seekBar.progress = progress
                firstProgressSync = false
            }
            animateCurtain("progress", progress)
        } catch (e: Exception) {
            val msg = e.toString()
            if (BuildConfig.DEBUG) {
                Log.e("CurtainSwitchFragment", msg)
            }
        }
    }

    private fun animateCurtain(action: String, value: Int = 0) {
        when (action) {
            "open" -> {
                // Open always runs from 0 to 100 in 1.2 s, whatever the curtain's current
                // progress.
                animator.setFloatValues(0f, 100f)
                animator.duration = (1200)
                animator.start()
            }

            "progress" -> {
                // Starting from the view's current progress lets a new target continue from where
                // the curtain is drawn, even mid-animation.
                val lastProgress = viewBinding.curtainView.progress
                animator.setFloatValues(lastProgress, value.toFloat())
                val progressChanged = abs(lastProgress - value).toDouble()
                // The duration is the change divided by 0.02 in milliseconds, but never below
                // 2000. A move from 0 to 100 takes 5000 ms; a move from 0 to 30 works out to 1500
                // and is raised to 2000.
                animator.duration = ((progressChanged / 0.02).toLong().coerceAtLeast(2000))
                animator.start()
            }

            "stop" -> {
                // Cancelling leaves the curtain at its last drawn frame; the label was already set
                // to stop.
                if (animator.isRunning) animator.cancel()
            }

            "close" -> {
                animator.setFloatValues(100f, 0f)
                animator.duration = (1200)
                animator.start()
            }
        }
    }

    override fun onDestroyView() {
        // Cancelling before the view goes away stops any further frame from writing to the view
        // binding.
        animator.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before reports arrive, since updateDeviceState and updateStatus branch on
        // it.
        progressSupported = DeviceTypeUtils.getInstant().supportProgress(combineType)
        viewBinding.seekBar.visibility = if (!progressSupported) View.GONE else View.VISIBLE

        viewBinding.openBtn.clickWithTrigger {
            sendCommand("onoff", "open")
        }
        viewBinding.closeBtn.clickWithTrigger {
            sendCommand("onoff", "close")
        }
        viewBinding.stopBtn.clickWithTrigger {
            sendCommand("onoff", "stop")
        }
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            // The command is sent only when the user releases the thumb, carrying the progress as
            // a decimal string.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                sendCommand("onoff", seekBar.progress.toString())
            }

        })

        // Throws ClassCastException if the hosting activity is not a DeviceControlActivity.
        val activity = requireActivity() as DeviceControlActivity
        // Removing root padding and making the navigation bar transparent lets content draw under
        // the system bars. The back button and header icon are then pushed down by the status bar
        // height.
        activity.viewBinding.root.setPadding(0, 0, 0, 0)
        activity.window.navigationBarColor = Color.TRANSPARENT
        activity.viewBinding.deviceControlBackIv.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin += requireActivity().getStatusBarHeight()
            }
        }

        viewBinding.header.deviceIconIv.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                topMargin += requireActivity().getStatusBarHeight()
            }
        }

        viewBinding.detailBtn.apply {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // When window insets are applied, the bottom system inset is added to the detail
                // button's bottom margin.
                ViewUtils.doOnApplyWindowInsets(viewBinding.detailBtn) { _, insets, _ ->
                    bottomMargin += insets.systemWindowInsetBottom
                    insets
                }
            }
        }
    }
}
