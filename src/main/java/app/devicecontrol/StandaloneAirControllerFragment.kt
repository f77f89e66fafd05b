/*
 * Shows and controls one air controller device. showDevice fills the header, requests the device
 * state and wires each button to controlDevice. updateDeviceState then copies every received state
 * into powerOn, model and the temperature limits and redraws the views from them. controlDevice
 * reads powerOn to block commands while the unit is off, and SettingTempValidator reads model and
 * the limits to accept or drop each new set-point, so the limits must be updated before
 * settingTemp is assigned.
 */
package app.devicecontrol

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlAirControllerBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class StandaloneAirControllerFragment : BaseDeviceFragment(R.layout.fragment_device_control_air_controller), DeviceCallback {

    var powerOn = false

    private val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlAirControllerBinding.bind(fragment.requireView())
    }

    var model = ""
    /**
     * Starts at 16. An assignment outside the current mode's range is dropped and the old value
     * kept, because beforeChange returns false. For example, with model "3" and coolTempMax 30,
     * assigning 31 leaves settingTemp unchanged.
     */
    var settingTemp by SettingTempValidator(16)
    /**
     * These limits act as defaults until a received state supplies numeric limits.
     */
    private var coolTempMax = 32
    private var coolTempMin = 16
    private var heatTempMax = 32
    private var heatTempMin = 16

    init {
        // Registers this fragment as the base class's controller while it is being constructed,
        // before any view exists.
        controller = this
    }

    override fun getDetailView(): View =
        binding.settingsIv

    override fun showDevice(device: Device) {
        binding.titleTv.text = device.deviceName
        binding.areaTv.text = device.areaName(requireActivity())
        viewModel.getDeviceState(device.hostId, device.deviceId, device.deviceType, device.zoneId)
        // Sends "off" when the last known state was on, and "on" otherwise.
        binding.powerBtn.clickWithTrigger(1000) {
            controlDevice("onoff", if (powerOn) "off" else "on")
        }
        // Sends settingTemp minus one without checking the range. The displayed value changes only
        // after the next state update, since settingTemp is assigned only in updateDeviceState.
        binding.tempControlLowTv.clickWithTrigger(1000) {
            controlDevice("temp", (settingTemp - 1).toString())
        }
        binding.tempControlHighTv.clickWithTrigger(1000) {
            controlDevice("temp", (settingTemp + 1).toString())
        }
        // Seek bar positions 0 to 2 are sent as wind speeds "1" to "3", the inverse of the mapping
        // in updateDeviceState.
        binding.windSpeedSeekBar.setOnBubbleItemClickListener { _, position ->
            controlDevice("wind_speed", (position + 1).toString())
        }
        // The mode codes sent here ("3" cool, "4" heat, "8" dry, "7" fan) match the cases
        // updateDeviceState reads back.
        binding.modeCoolBtn.clickWithTrigger {
            controlDevice("model", "3")
        }
        binding.modeHeatBtn.clickWithTrigger {
            controlDevice("model", "4")
        }
        binding.modeDryBtn.clickWithTrigger {
            controlDevice("model", "8")
        }
        binding.modeFanBtn.clickWithTrigger {
            controlDevice("model", "7")
        }
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        powerOn = status.switchState()
        model = status.model ?: ""
        // A limit that is null or not numeric keeps its previous value.
        coolTempMax = status.colorTempMax?.toIntOrNull() ?: coolTempMax
        coolTempMin = status.colorTempMin?.toIntOrNull() ?: coolTempMin
        heatTempMax = status.heatTempMax?.toIntOrNull() ?: heatTempMax
        heatTempMin = status.heatTempMin?.toIntOrNull() ?: heatTempMin
        // The set-point is read from a field that depends on the mode: cool reads coolTemp, heat
        // reads heatTemp, and any other mode reads settingTemp. A missing value falls back to the
        // mode's minimum. For example, with model "4", heatTemp null and heatTempMin 18, the value
        // 18 is assigned. If the value is out of range, the old set-point stays and is shown.
        settingTemp = when (model) {
            "3" -> status.coolTemp?.toIntOrNull() ?: coolTempMin
            "4" -> status.heatTemp?.toIntOrNull() ?: heatTempMin
            else -> status.settingTemp?.toIntOrNull() ?: coolTempMin
        }
        binding.powerBtn.isSelected = powerOn
        // Wind speed can only be changed while the unit is powered.
        binding.windSpeedSeekBar.isEnabled = powerOn
        binding.stateTv.text = getString(R.string.device_control_air_controller_actual_temp, status.indoorTemp)
        binding.tempTv.text = getString(R.string.device_control_air_controller_setting_temp, settingTemp)
        // All four mode buttons are cleared first so that only the matching one ends up checked.
        // An unknown mode leaves none checked and gives an empty mode title.
        binding.modeCoolBtn.isCheck = false
        binding.modeHeatBtn.isCheck = false
        binding.modeDryBtn.isCheck = false
        binding.modeFanBtn.isCheck = false
        val modelTitle = when (model) {
            "3" -> {
                binding.modeCoolBtn.isCheck = true
                binding.windSpeedSeekBar.visible()
                getString(R.string.device_control_air_controller_mode_cool)
            }

            "4" -> {
                binding.modeHeatBtn.isCheck = true
                binding.windSpeedSeekBar.visible()
                getString(R.string.device_control_air_controller_mode_heat)
            }

            "7" -> {
                binding.modeFanBtn.isCheck = true
                binding.windSpeedSeekBar.visible()
                getString(R.string.device_control_air_controller_mode_fan)
            }

            "8" -> {
                binding.modeDryBtn.isCheck = true
                // Dry mode is the only mode that hides the wind speed control.
                binding.windSpeedSeekBar.gone()
                getString(R.string.device_control_air_controller_mode_dry)
            }

            else -> {
                binding.windSpeedSeekBar.visible()
                ""
            }
        }
        var fanSpeedTitle = ""

        // A missing wind speed, or one other than "1" to "3", leaves the seek bar's selection as
        // it was and shows an empty speed title.
        when (status.windSpeed ?: "") {
            "1" -> {
                binding.windSpeedSeekBar.selectItem(0)
                fanSpeedTitle = getString(R.string.device_control_air_controller_fan_speed_low)
            }

            "2" -> {
                binding.windSpeedSeekBar.selectItem(1)
                fanSpeedTitle = getString(R.string.device_control_air_controller_fan_speed_mid)
            }

            "3" -> {
                binding.windSpeedSeekBar.selectItem(2)
                fanSpeedTitle = getString(R.string.device_control_air_controller_fan_speed_high)
            }
        }

        binding.modeTv.text = getString(R.string.device_control_air_controller_actual_mode, modelTitle)
        binding.windSpeedTv.text = getString(R.string.device_control_air_controller_actual_wind_speed, fanSpeedTitle)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The label order matches seek bar positions 0 to 2, which the click listener turns into
        // speeds "1" to "3".
        binding.windSpeedSeekBar.pointList = (
            arrayOf(
                getString(R.string.device_control_air_controller_fan_speed_low),
                getString(R.string.device_control_air_controller_fan_speed_mid),
                getString(R.string.device_control_air_controller_fan_speed_high),
            ).toList()
        )
        (activity as? DeviceControlActivity)?.apply {
            setBackButtonTint(Color.WHITE)
        }

        // The root background is black in night mode and the theme's secondary color otherwise.
        if (context?.isNightMode() == true) {
            (activity as? DeviceControlActivity)?.apply {
                setRootBackgroundColor(Color.BLACK)
            }
        } else {
            (activity as? DeviceControlActivity)?.apply {
                setRootBackgroundColor(ThemeManager.resolveSecondaryColor(requireActivity()))
            }
        }
        statusBarDarkMode(binding.root)
    }

    // Everything except switching the power requires the device to be on.
    fun controlDevice(tag: String?, data: String): Boolean {
        // The tag is compared case-sensitively. A null tag counts as a non-power command, so it is
        // blocked while the unit is off, and it is sent as an empty string.
        if (!"onoff".equals(tag, ignoreCase = false) && !powerOn) {
            toast(R.string.device_control_air_controller_control_after_turn_on)
            return false
        }
        sendCommand(tag.orEmpty(), data)
        return true
    }

    // Rejects set-point values outside the range allowed by the current mode.
    private inner class SettingTempValidator(
        initialValue: Int
    ) : ObservableProperty<Int>(initialValue) {
        /**
         * Returning true accepts the change. Cool and heat use their inclusive min and max limits.
         * Any other mode accepts 16 to 32, so 33 is rejected.
         */
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean {
            return when {
                "3".equals(model, ignoreCase = false) -> {
                    coolTempMin > newValue || newValue > coolTempMax
                }

                "4".equals(model, ignoreCase = false) -> {
                    heatTempMin > newValue || newValue > heatTempMax
                }

                else -> {
                    16 > newValue || 33 <= newValue
                }
            }.not()
        }
    }
}
