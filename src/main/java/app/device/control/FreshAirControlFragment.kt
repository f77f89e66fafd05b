/*
 * Shows and controls a fresh-air device: the header gets the device's icon, name and area, and a
 * switch and a wind-speed button send "onoff" and "wind_speed" commands. onViewCreated picks a
 * TempControllerPanel from the device subtype. updateDeviceState and the wind-speed menu both use
 * that panel, so they depend on onViewCreated having run first. isOn is written only by
 * updateDeviceState and read by the switch click to choose which command to send.
 */
package app.device.control

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.device.thermostat.TempControllerPanel
import app.device.thermostat.createThermostat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlFreshAirMaichiBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class FreshAirControlFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_fresh_air_maichi), DeviceCallback {


    override fun getDetailView(): View {
        return viewBinding.detailBtn
    }

    private val viewBindingDelegate = FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlFreshAirMaichiBinding.bind(fragment.requireView())
    }
    private val viewBinding by viewBindingDelegate

    /**
     * Built on first access from the panel set in onViewCreated, with an empty string as the
     * wind-speed sequence; each value picked from it goes out as a "wind_speed" command.
     */
    private val windSpeedMenu by unsafeLazy {
        thermostat.createWindSpeedMenu(viewBinding.windSpeedBtn, "") { sendCommand("wind_speed", it) }
    }

    private lateinit var thermostat: TempControllerPanel

    /**
     * Last power state derived from a device report; it starts false, so a switch click before any
     * report arrives sends "on".
     */
    private var isOn = false

    /**
     * Assigns this fragment to the base class's controller property before any view exists.
     */
    init {
        controller = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
        thermostat = createThermostat(subtype)

        viewBinding.switchBtn.clickWithTrigger {
            sendCommand("onoff", if (isOn) "off" else "on")
        }
        viewBinding.windSpeedBtn.clickWithTrigger {
            windSpeedMenu.show()
        }
    }

    override fun showDevice(device: Device) {
        viewBinding.header.deviceIconIv.setImageResource(device.logo())
        viewBinding.header.deviceNameTv.setText(device.deviceName)
        viewBinding.header.deviceAreaTv.setText(device.areaName(requireActivity()))
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        // A null status becomes an empty string, so it reaches the on/off check below as ""
        // rather than null.
        val model = status.status.orEmpty()
        thermostat.applyWindSpeed(status.windSpeed.orEmpty(), viewBinding.windSpeedBtn, viewBinding.windSpeedStrengthView)
        // Anything other than exactly "off" counts as on, so an empty status sets isOn to true and
        // the next switch click sends "off".
        isOn = !"off".equals(model, false)
        // Only a case-sensitive match of "off" against the status picks the "off" text; every other
        // result, including an empty status, shows "on".
        viewBinding.stateTv.setText(
            if ("off".equals(model, false)) R.string.device_control_temp_controller_off
            else R.string.device_control_temp_controller_on
        )
    }
}
