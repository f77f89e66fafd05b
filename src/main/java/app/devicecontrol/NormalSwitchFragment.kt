/*
 * Shows an on/off switch device and, for metering switches and sockets, a block of energy
 * readings. onViewCreated reads combineType to decide whether readings are shown, and it wires the
 * switch button. updateDeviceState then greys the header icon when the device is off and mirrors
 * its state on the switch. It also rebuilds the readings text on every report.
 */
package app.devicecontrol

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlNormalSwitchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.digits
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback

class NormalSwitchFragment : BaseDeviceFragment(R.layout.fragment_device_control_normal_switch),
    DeviceCallback {
    /**
     * Both flags are set together in onViewCreated and read by updateDeviceState to decide what
     * text to build.
     */
    private var showCurrent: Boolean = false
    private var showEnergy: Boolean = false
    private val viewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlNormalSwitchBinding.bind(fragment.requireView())
    }

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        viewBinding.header.deviceIconIv.setImageResource(device.logo())
        viewBinding.header.deviceNameTv.text = device.deviceName
        viewBinding.header.deviceAreaTv.text = device.areaName(requireActivity())
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        val on = status.switchState()
        val condition = !on
        // A gray tint marks the device as off; null removes the tint so the icon shows its own
        // colors.
        viewBinding.header.deviceIconIv.imageTintList =
            if (condition) ColorStateList.valueOf(Color.GRAY) else null
        viewBinding.switchBtn.isChecked = on

        if (showEnergy) {
            // The raw quantity is divided by 1000 before formatting; a missing or non-numeric
            // value shows "0.00".
            val electricQuantity =
                status.electricQuantity?.toFloatOrNull()?.div(1000f)?.digits() ?: "0.00"
            var details =
                "${getString(R.string.device_control_switch_electric_quantity)}: ${electricQuantity}kW/h\r\n" +
                        "${getString(R.string.device_control_switch_voltage)}: ${status.rmsVoltage ?: "0"}V\r\n"
            // The current line is added only when the report carries a current value.
            if (showCurrent && status.current != null) {
                details += "${getString(R.string.device_control_switch_current)}: ${
                    status.current ?: "0"
                }mA\r\n"
            }
            details += "${getString(R.string.device_control_switch_power)}: ${status.realTimePower ?: "0"}W"
            viewBinding.msgTv.text = details
        }
    }

    override fun getDetailView(): View = viewBinding.detailBtn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appDeviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
        val appDeviceType = DeviceTypeUtils.getInstant().getAppDeviceType(combineType)

        // Energy details are shown for metering switches and for sockets
        viewBinding.msgTv.visibility = when {
            // This check comes first, so an "electric" subtype shows readings even when its type
            // is not socket.
            appDeviceSubtype == "electric" -> {
                showCurrent = true
                showEnergy = true
                View.VISIBLE
            }

            appDeviceType != "socket" -> {
                showCurrent = false
                showEnergy = false
                View.GONE
            }

            else -> {
                // Only sockets reach this branch, since every other type has already been hidden
                // above.
                showCurrent = true
                showEnergy = true
                View.VISIBLE
            }
        }

        // The switch is flipped locally as soon as the toggle command is sent; the next report
        // sets isChecked to the state the device actually reports.
        viewBinding.switchBtn.clickWithTrigger(800L) {
            sendCommand("onoff", "toggle")
            viewBinding.switchBtn.toggle()
        }
    }
}
