/*
 * Shows a light switch with a brightness bar and, for the "lightElectric" subtype, power-meter
 * readings. The subtype is resolved once from combineType. It decides both the message area's
 * height in onViewCreated and what updateDeviceState writes there. updateDeviceState keeps powerOn
 * in step with the device, and the power button reads it to choose between sending "off" and "on".
 * Brightness bar changes also go out through sendCommand.
 */
package app.devicecontrol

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
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.dp
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class LightSwitchFragment : BaseDeviceFragment(R.layout.fragment_device_control_light_switch), DeviceCallback {

    val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlLightSwitchBinding.bind(fragment.requireView())
    }
    /**
     * Stays false until the first state arrives, so a tap before then sends "on".
     */
    private var powerOn = false
    /**
     * The measured width of "ONE" at 14dp text serves as the unit for msgTv's height.
     */
    private val oneCharWidth by unsafeLazy {
        Paint().apply {
            textSize = 14.dp
        }.measureText("ONE")
    }
    /**
     * Resolved on first use and then cached; it is compared case-sensitively against
     * "lightElectric".
     */
    private val deviceSubtype by unsafeLazy {
        DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
    }

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        binding.header.deviceIconIv.setImageResource(device.logo())
        binding.header.deviceNameTv.text = device.deviceName
        binding.header.deviceAreaTv.text = device.areaName(requireActivity())
        // Shows 0% until the first state arrives.
        binding.msgTv.text = getString(R.string.device_control_switch_color_light_brightness, "0%")
        binding.lightSeekBar.progress = 0.0
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        if ("lightElectric".equals(deviceSubtype, ignoreCase = false)) {
            // A missing or non-numeric energy reading prints as 0 after digits(). The other
            // readings print their raw string, or "0" when absent.
            val msg = StringBuilder("耗电量: ")
                .append((status.electricQuantity?.toFloatOrNull() ?: 0F).digits())
                .append("kW/h\n")
                .append("电压: ").append(status.rmsVoltage ?: "0").append("V\n")
                .append("电流: ").append(status.current ?: "0").append("mA\n")
                .append("实时功率: ").append(status.realTimePower ?: "0").append("W\n")
                .append(getString(R.string.device_control_switch_color_light_brightness, (status.lumin ?: "0") + "%"))
            binding.msgTv.text = msg.toString()
        } else {
            binding.msgTv.text = getString(R.string.device_control_switch_color_light_brightness, (status.lumin ?: "0") + "%")
            // lumin is a percentage and the bar takes a fraction, so "45" becomes 0.45. A null or
            // non-numeric value keeps the current progress. The metered branch above never moves
            // the bar.
            val brightness = status.lumin?.toDoubleOrNull()?.div(100) ?: binding.lightSeekBar.progress
            binding.lightSeekBar.progress = brightness
        }
        powerOn = status.switchState()
        binding.powerBtn.isSelected = powerOn
    }

    override fun getDetailView(): View {
        return binding.detailBtn
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Devices with power metering show four extra lines of readings
        if ("lightElectric".equals(deviceSubtype, ignoreCase = false)) {
            // The metered subtype gets four units of height; every other subtype gets one.
            binding.msgTv.height = oneCharWidth.toInt() * 4
        } else {
            binding.msgTv.height = oneCharWidth.toInt()
        }
        binding.lightSeekBar.apply {
            minValue = 1F
            maxValue = 100F
        }
        // Every progress change sends the progress as a string, and releasing the bar sends
        // nothing more.
        VerticalSeekBar.setProgressCallbacks(binding.lightSeekBar, onChanged = { _, progress ->
            sendCommand("onoff", progress.toString())
        }, onReleased = { _, _ -> })
        // The command is chosen from the last reported state. powerOn itself changes only when the
        // next state arrives, so rapid taps can repeat the same command.
        binding.powerBtn.clickWithTrigger {
            if (powerOn) {
                sendCommand("onoff", "off")
            } else {
                sendCommand("onoff", "on")
            }
        }
    }
}
