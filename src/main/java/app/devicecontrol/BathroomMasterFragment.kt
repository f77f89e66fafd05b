/*
 * Shows a bathroom master device's header and mirrors its seven function states onto toggle
 * buttons, then sends toggle commands when those buttons are clicked. Each incoming state turns a
 * string field into a checked flag, and the power button and status text follow from whether any
 * flag is set. Click handlers read the current checked flag to choose the value to send, so they
 * rely on state updates having arrived first.
 */
package app.devicecontrol

import android.os.Bundle
import android.view.View
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlBathroomMasterBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class BathroomMasterFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_bathroom_master), DeviceCallback {

    init {
        // Hands this fragment to the base class as its controller at construction time, before any
        // view exists.
        controller = this
    }

    /**
     * The binding is built from requireView(), so it may only be used while the fragment has a
     * view.
     */
    private val binding by FragmentViewBindingDelegate { fragment ->
        FragmentDeviceControlBathroomMasterBinding.bind(fragment.requireView())
    }

    override fun showDevice(device: Device) = binding.header.run {
        deviceNameTv.text = device.deviceName
        deviceIconIv.setImageResource(device.logo())
        deviceAreaTv.text = device.areaName(requireActivity())
    }

    private var anyOn = false

    override fun updateDeviceState(status: DeviceStateRecv) = binding.run {
        lightBtn.check = isOn(status.lighting)
        lightNightBtn.check = isOn(status.nightLight)
        batheBtn.check = isOn(status.shower)
        warmWeakBtn.check = isOn(status.lowWarm)
        warmStrongBtn.check = isOn(status.highWarm)
        breatheBtn.check = isOn(status.airChange)
        blowBtn.check = isOn(status.wind)
        // True when at least one of the seven functions is on. For example, with only the night
        // light on, the power button is still checked and the turned-on text is shown.
        anyOn = lightBtn.check
                || lightNightBtn.check
                || batheBtn.check
                || warmWeakBtn.check
                || warmStrongBtn.check
                || breatheBtn.check
                || blowBtn.check

        powerBtn.check = anyOn

        stateTv.setText(
            if (anyOn) getString(R.string.device_control_bathroom_master_device_turn_on)
            else getString(R.string.device_control_bathroom_master_device_turn_off)
        )
    }

    override fun getDetailView(): View = binding.detailBtn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Power always sends "off", whatever the current state, so this button can only switch
            // the device off.
            powerBtn.clickWithTrigger { sendCommand("onoff", "off") }
            // Sends the opposite of the button's current check. A checked light button sends
            // ("lighting", "off"), and an unchecked one sends ("lighting", "on").
            fun on(fragment: BathroomMasterFragment, c: String, v: Boolean) =
                fragment.sendCommand(c, if (v) "off" else "on")
            lightBtn.clickWithTrigger { on(this@BathroomMasterFragment, "lighting", lightBtn.check) }
            lightNightBtn.clickWithTrigger { on(this@BathroomMasterFragment, "night_light", lightNightBtn.check) }
            batheBtn.clickWithTrigger { on(this@BathroomMasterFragment, "shower", batheBtn.check) }
            warmWeakBtn.clickWithTrigger { on(this@BathroomMasterFragment, "low_warm", warmWeakBtn.check) }
            warmStrongBtn.clickWithTrigger { on(this@BathroomMasterFragment, "high_warm", warmStrongBtn.check) }
            breatheBtn.clickWithTrigger { on(this@BathroomMasterFragment, "air_change", breatheBtn.check) }
            blowBtn.clickWithTrigger { on(this@BathroomMasterFragment, "wind", blowBtn.check) }
        }
    }

    /**
     * This is an exact, case-sensitive match, so null, "ON" or any other text counts as off.
     */
    private fun isOn(value: String?): Boolean = "on".equals(value, ignoreCase = false)
}
