/*
 * Shows an air-conditioner controller and turns user taps into mode and temperature commands.
 * showDevice fills the header and asks the view model for the current state in a coroutine. It
 * also hands the power, temperature, wind-speed and mode controls to separate listener objects,
 * each built with this fragment and the device. updateDeviceState writes each received state into
 * the views and into the powerOn, temperature and mode fields, and the companion functions read
 * those fields to decide whether a command may go out.
 */
package app.devicecontrol

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.galririx.task.getAirControllerState
import app.galririx.task.setAirControllerMode
import app.galririx.task.setAirControllerTemp
import kotlinx.coroutines.launch
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlAirControllerBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.isNightMode
import com.alnonix.lmiotappv4.extensions.statusBarDarkMode
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.DeviceControlActivity
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class AirControllerFragment : BaseDeviceFragment(R.layout.fragment_device_control_air_controller), DeviceCallback {

    /**
     * The binding lambda calls requireView(), which throws while the fragment has no view, so use
     * it only between view creation and destruction.
     */
    val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlAirControllerBinding.bind(fragment.requireView())
    }
    /**
     * Holds the switch state from the latest updateDeviceState. It stays false until the first
     * state arrives, so both companion functions refuse to send anything before then.
     */
    var powerOn = false
    /**
     * Holds the set temperature from the latest state: 0 before any state arrives, 16 when the
     * device reports none.
     */
    var temperature = 0
    /**
     * Holds the latest mode string, or empty when the device reports none; sendTemperature checks
     * it for "dry" and "fan".
     */
    var mode = ""

    /**
     * Runs at construction, so both base-class fields are set before any lifecycle callback
     * reaches the base class.
     */
    init {
        controller = this
        autoRefresh = false
    }

    override fun showDevice(device: Device) {
        binding.titleTv.text = device.deviceName
        binding.areaTv.text = device.areaName(requireActivity())
        // The launched call's result is not used here; the views change only when
        // updateDeviceState receives a state.
        lifecycleScope.launch { viewModel.getAirControllerState(device.hostId, device.deviceId, device.deviceType, device.zoneId) }

        // Each control gets its own listener object built with this fragment and the device,
        // rather than a lambda.
        binding.powerBtn.clickWithTrigger(1000, DeviceToggleClickListener(this, device))

        binding.tempControlLowTv.clickWithTrigger(1000, TempDecreaseClick(this, device))

        binding.tempControlHighTv.clickWithTrigger(1000, TempIncrementListener(this, device))

        binding.windSpeedSeekBar.setOnBubbleItemClickListener(WindSpeedSelectAction(this, device, binding))

        binding.modeCoolBtn.clickWithTrigger(block = CoolButtonClickAction(this, device))
        binding.modeHeatBtn.clickWithTrigger(block = HeatClickListener(this, device))
        binding.modeDryBtn.clickWithTrigger(block = DryClickListener(this, device))
        binding.modeFanBtn.clickWithTrigger(block = FanClickAction(this, device))
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        powerOn = status.switchState()
        binding.powerBtn.isSelected = powerOn
        // The wind-speed bar accepts input only while the device reports power on.
        binding.windSpeedSeekBar.isEnabled = powerOn
        binding.stateTv.text = getString(R.string.device_control_air_controller_actual_temp, status.indoorTemp)
        // A null settingTemp falls back to 16; a reported "24" shows and stores 24.
        temperature = status.settingTemp?.let { Integer.parseInt(it) } ?: 16
        binding.tempTv.text = getString(R.string.device_control_air_controller_setting_temp, temperature)
        // All four mode buttons are cleared first so at most one ends up checked. "auto" leaves
        // all four unchecked but still gets a label; an unknown mode also leaves them unchecked
        // and shows an empty label.
        binding.modeCoolBtn.check = false
        binding.modeDryBtn.check = false
        binding.modeHeatBtn.check = false
        binding.modeFanBtn.check = false
        mode = status.model ?: ""
        val modeStr = when (mode) {
            "auto" -> getString(R.string.device_control_air_controller_mode_auto)
            "cool" -> {
                binding.modeCoolBtn.check = true
                getString(R.string.device_control_air_controller_mode_cool)
            }
            "heat" -> {
                binding.modeHeatBtn.check = true
                getString(R.string.device_control_air_controller_mode_heat)
            }
            "dry" -> {
                binding.modeDryBtn.check = true
                getString(R.string.device_control_air_controller_mode_dry)
            }
            "fan" -> {
                binding.modeFanBtn.check = true
                getString(R.string.device_control_air_controller_mode_fan)
            }
            else -> ""
        }
        // The selectItem indexes follow the pointList order set in onViewCreated: low 0, mid 1,
        // high 2, auto 3. A null or unknown speed selects nothing, leaves the previous selection
        // and shows an empty label.
        val str = when (status.windSpeed ?: "") {
            "auto" -> {
                binding.windSpeedSeekBar.selectItem(3)
                getString(R.string.device_control_air_controller_fan_speed_auto)
            }
            "low" -> {
                binding.windSpeedSeekBar.selectItem(0)
                getString(R.string.device_control_air_controller_fan_speed_low)
            }
            "mid" -> {
                binding.windSpeedSeekBar.selectItem(1)
                getString(R.string.device_control_air_controller_fan_speed_mid)
            }
            "high" -> {
                binding.windSpeedSeekBar.selectItem(2)
                getString(R.string.device_control_air_controller_fan_speed_high)
            }
            else -> ""
        }
        binding.modeTv.text = getString(R.string.device_control_air_controller_actual_mode, modeStr)
        binding.windSpeedTv.text = getString(R.string.device_control_air_controller_actual_wind_speed, str)
    }

    override fun getDetailView(): View {
        return binding.settingsIv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order of these four labels fixes the indexes that updateDeviceState passes to
        // selectItem, so both must change together.
        binding.windSpeedSeekBar.pointList = (
            arrayOf(
                getString(R.string.device_control_air_controller_fan_speed_low),
                getString(R.string.device_control_air_controller_fan_speed_mid),
                getString(R.string.device_control_air_controller_fan_speed_high),
                getString(R.string.device_control_air_controller_fan_speed_auto)
            ).toMutableList()
        )

        (activity as? DeviceControlActivity)?.setBackButtonTint(Color.WHITE)
        // The back button is always white; the root background is black in night mode and the
        // theme's secondary color otherwise.
        if (context?.isNightMode() == true) {
            (activity as? DeviceControlActivity)?.setRootBackgroundColor(Color.BLACK)
        } else {
            (activity as? DeviceControlActivity)?.setRootBackgroundColor(ThemeManager.resolveSecondaryColor(requireActivity()))
        }
        statusBarDarkMode(binding.root)
    }

    companion object {
        @JvmStatic
        fun sendCommand(
            viewController: AirControllerFragment,
            device: Device,
            mode: String
        ): Boolean {
            // A mode change is sent only while the last reported state is on; otherwise the user
            // gets a toast and the call returns false.
            if (viewController.powerOn) {
                viewController.lifecycleScope.launch { setAirControllerMode(
                    viewController.viewModel, device.hostId,
                    viewController.deviceId,
                    device.deviceType,
                    device.zoneId,
                    mode
                ) }
                // Returns true as soon as the coroutine is launched, before the command completes,
                // so true means only that a send was started.
                return true
            } else {
                viewController.toast(R.string.device_control_air_controller_control_after_turn_on)
                return false
            }
        }

        @JvmStatic
        fun sendTemperature(
            viewController: AirControllerFragment,
            device: Device,
            temperature: String
        ): Boolean {
            if (viewController.powerOn) {
                // "dry" and "fan" refuse temperature changes. Every other mode, including "auto"
                // and an empty mode, lets the command through.
                when (viewController.mode) {
                    "dry", "fan" -> {
                        viewController.toast(R.string.device_control_air_controller_mode_can_not_control_temp)
                        return false
                    }
                }
                viewController.lifecycleScope.launch { setAirControllerTemp(
                    viewController.viewModel, device.hostId,
                    viewController.deviceId,
                    device.deviceType,
                    device.zoneId,
                    temperature
                ) }
                return true
            } else {
                viewController.toast(R.string.device_control_air_controller_control_after_turn_on)
                return false
            }
        }
    }
}
