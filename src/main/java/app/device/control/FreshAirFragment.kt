/*
 * Drives a fresh-air unit control screen. onViewCreated picks a thermostat panel by subtype, hides
 * the mode button for one subtype and wires the switch, mode and wind-speed buttons to
 * sendCommand. updateDeviceState renders mode, wind speed and indoor temperature from each report.
 * It also caches powerOn and windSpeedSeq, which the click handlers and the wind-speed menu read.
 * Both popup menus are built lazily from the panel, so they must not be touched before
 * onViewCreated has assigned it.
 */
package app.device.control

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.device.thermostat.TempControllerPanel
import app.devicecontrol.jump.DeviceCallback
import app.device.thermostat.createThermostat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlFreshAirBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class FreshAirFragment : BaseDeviceFragment(R.layout.fragment_device_control_fresh_air), DeviceCallback {

    private val viewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlFreshAirBinding.bind(fragment.requireView())
    }

    private lateinit var thermostat: TempControllerPanel

    /**
     * Built on first show; each chosen item is sent as a "model" command.
     */
    private val modelMenu by unsafeLazy {
        thermostat.createMenu(viewBinding.modelBtn) {
            sendCommand("model", it)
        }
    }
    /**
     * windSpeedSeq is read once, when this menu is first built, so it takes the value from the
     * latest report before the first tap.
     */
    private val windSpeedMenu by unsafeLazy {
        thermostat
            .createWindSpeedMenu(viewBinding.windSpeedBtn, windSpeedSeq) {
                sendCommand("wind_speed", it)
            }
    }

    private var windSpeedSeq = ""

    private var powerOn = false

    init {
        // Hands this fragment to the base class as its controller at construction, before any
        // lifecycle callback can run.
        controller = this
    }

    override fun showDevice(device: Device) {
        with(viewBinding) {
            header.deviceIconIv.setImageResource(device.logo())
            header.deviceNameTv.setText(device.deviceName)
            header.deviceAreaTv.text = device.areaName(requireActivity())
        }
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        with(viewBinding) {
            thermostat.resolveMode(status.model ?: "", modelBtn)
            thermostat
                .applyWindSpeed(status.windSpeed ?: "", windSpeedBtn, windSpeedStrengthView)
            windSpeedSeq = status.windSpeedSeq ?: ""
            // Power counts as on only for an exact, case-sensitive "on"; null or any other value
            // counts as off.
            powerOn = "on".equals(status.status ?: "", false)
            switchBtn.setCheck(powerOn)
            // The mode and wind-speed buttons mirror the power state in their checked look.
            modelBtn.setCheck(powerOn)
            windSpeedBtn.setCheck(powerOn)
            stateTv.setText(if (powerOn) R.string.device_control_temp_controller_on else R.string.device_control_temp_controller_off)
            // When off, the strength indicator is zeroed and the title reset, overriding what
            // applyWindSpeed set just above.
            if (!powerOn) {
                windSpeedStrengthView.setSignalStrength(0)
                windSpeedBtn.setTitle(R.string.device_control_temp_controller_wind_speed)
            }
            // A null indoor temperature leaves only the ℃ sign.
            settingTempTv.text = "${status.indoorTemp ?: ""}℃"
        }
    }

    override fun getDetailView(): View = viewBinding.detailBtn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val deviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
        thermostat = createThermostat(deviceSubtype)
        with(viewBinding) {
            if (deviceSubtype == "thermostat_10") {
                modelBtn.visibility = View.GONE
            } else {
                modelBtn.visibility = View.VISIBLE
            }

            switchBtn.clickWithTrigger {
                sendCommand("onoff", if (powerOn) "off" else "on")
            }
            // Taps while off show a hint instead of opening the menu, based on powerOn from the
            // latest report.
            modelBtn.clickWithTrigger {
                if (!powerOn) {
                    toast(R.string.device_control_temp_controller_control_after_turn_on)
                    return@clickWithTrigger
                }
                modelMenu.show()
            }
            windSpeedBtn.clickWithTrigger {
                if (!powerOn) {
                    toast(R.string.device_control_temp_controller_control_after_turn_on)
                    return@clickWithTrigger
                }
                windSpeedMenu.show()
            }
        }
    }
}
