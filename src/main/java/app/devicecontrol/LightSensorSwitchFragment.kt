/*
 * Shows a light sensor switch: the header and a three-line status text are filled from the device,
 * then each state update rewrites the text, moves the vertical seek bar and caches the power
 * state. The seek bar and power button both send "onoff" commands, and the power button picks on
 * or off from the cached state, so what a tap does depends on the last update received.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.widget.VerticalSeekBar
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlLightSwitchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class LightSensorSwitchFragment : BaseDeviceFragment(R.layout.fragment_device_control_light_switch),
    DeviceCallback {

    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlLightSwitchBinding.bind(fragment.requireView())
    }
    /**
     * Width of a three-letter sample at 14dp text size, measured once on first use; onViewCreated
     * uses it to size the message text.
     */
    private val textWidth by unsafeLazy {
        Paint().run {
            textSize = 14.dp
            measureText("ONE")
        }
    }

    init {
        // Runs at construction, so the base class has this fragment as its controller before any
        // view callback runs.
        controller = this
    }

    override fun getDetailView(): View = mViewBinding.detailBtn

    private var powerOn = false

    @SuppressLint("SetTextI18n")
    override fun showDevice(device: Device) {
        mViewBinding.run {
            header.deviceIconIv.setImageResource(device.logo())
            header.deviceNameTv.text = device.deviceName
            header.deviceAreaTv.text = device.areaName(requireActivity())
            msgTv.text ="亮度: 0%\n实时光感: 0\n光感目标值: 0"
            lightSeekBar.progress = 0.0
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        val lumin = status.lumin ?: "0"
        val lumen = status.lumen ?: "0"
        // A missing or non-numeric target becomes 0 here, so it never shows the off marker.
        val cfgLumen = status.cfgLumen?.toIntOrNull() ?: 0
        // 65535 marks the light-sensor target as switched off
        val cfgLumenText = if (65535 ==cfgLumen) "功能关闭" else cfgLumen
        mViewBinding.msgTv.text = "亮度: ${lumin}%\n实时光感: ${lumen}\n光感目标值: ${cfgLumenText}"
        // Maps the percent to a 0..1 progress, e.g. lumin "40" gives 0.4. A missing or unparsable
        // lumin keeps the current position, although the text above shows 0 for a missing one.
        mViewBinding.lightSeekBar.progress =
            status.lumin?.toDoubleOrNull()?.div(100.0) ?: mViewBinding.lightSeekBar.progress
        powerOn = status.switchState()
        mViewBinding.powerBtn.isSelected = powerOn
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewBinding.run {
            // Three times the sample width is used as the height for the three status lines.
            msgTv.height = textWidth.toInt() * 3
            lightSeekBar.run {
                minValue = 1f
                maxValue = 100f
                // The seek bar is limited to 1..100 and sends each value as text under the same
                // "onoff" command that the power button uses.
                VerticalSeekBar.setProgressCallbacks(this) { _, value ->
                    sendCommand("onoff", value.toString())
                }
            }
            powerBtn.clickWithTrigger {
                if (powerOn) {
                    sendCommand("onoff", "off")
                } else {
                    sendCommand("onoff", "on")
                }
            }
        }
    }
}
