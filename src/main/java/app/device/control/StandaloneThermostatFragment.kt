/*
 * Runs a thermostat control screen. The device subtype picks a panel helper and decides which
 * controls are hidden. Button and seek bar handlers send commands that depend on fields
 * updateDeviceState keeps filling from reported state: powerOn, model, windSpeedSeq and the min,
 * max and setting temperatures. thermostat is assigned in onViewCreated, and the lazy menus and
 * state updates depend on it. The seek bar's progress is an offset from minTemp, not an absolute
 * temperature.
 */
package app.device.control

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.device.thermostat.TempControllerPanel
import app.devicecontrol.jump.DeviceCallback
import app.device.thermostat.createThermostat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlTempControllerBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.invisible
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlin.properties.Delegates

class StandaloneThermostatFragment : BaseDeviceFragment(R.layout.fragment_device_control_temp_controller),
    DeviceCallback {

    private val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlTempControllerBinding.bind(fragment.requireView())
    }

    /**
     * Set only at the end of updateDeviceState. The mode, wind speed and temperature step controls
     * read it to refuse input while off, and the switch reads it to decide between "on" and "off".
     */
    private var powerOn = false
    /**
     * While true, updateDeviceState leaves the setting fields alone, so an incoming report cannot
     * move the bar under the user's finger.
     */
    private var isTrackingTouch = false

    // Allowed setting temperature range, updated from the reported device state.
    private var maxTemp = 32
    private var minTemp = 16

    // Rejects values outside [minTemp, maxTemp].
    private var settingTemp: Int by Delegates.vetoable(16) { _, _, newValue ->
        newValue in minTemp..maxTemp
    }

    private var model = ""
    private var windSpeedSeq = ""
    private var deviceSubtype = ""
    private var coolEnabled = true
    private var heatEnabled = true

    private lateinit var thermostat: TempControllerPanel
    /**
     * Built on first show from thermostat, so onViewCreated must have run. The chosen value is
     * sent as the "model" command.
     */
    private val modelMenu: PopupMenu by unsafeLazy {
        thermostat.createMenu(binding.modelBtn) { sendCommand("model", it) }
    }
    /**
     * Receives whatever windSpeedSeq holds at the moment it is built.
     */
    private val windSpeedMenu: PopupMenu by unsafeLazy {
        thermostat.createWindSpeedMenu(binding.windSpeedBtn, windSpeedSeq) { sendCommand("wind_speed", it) }
    }

    init {
        // Assigns this fragment to the inherited controller property during construction, before
        // any view exists.
        controller = this
    }

    // ---- Setup ----

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subtype is derived from the inherited combineType. It selects the panel helper and
        // decides which controls stay visible.
        deviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
        thermostat = createThermostat(deviceSubtype)

        // The subtype checks are case-sensitive. thermostat_15 loses the mode and wind speed
        // controls, and thermostat_16 loses the mode and temperature controls.
        when {
            "thermostat_15".equals(deviceSubtype, false) -> {
                binding.modelBtn.gone()
                binding.windSpeedBtn.gone()
            }
            "thermostat_16".equals(deviceSubtype, false) -> {
                binding.modelBtn.gone()
                binding.tempControlGroup.gone()
                binding.settingTempTv.gone()
            }
        }

        binding.switchBtn.clickWithTrigger {
            // Toggles relative to the last reported state, not to the switch's own visual state.
            sendCommand("onoff", if (powerOn) "off" else "on")
        }
        binding.modelBtn.clickWithTrigger {
            if (!powerOn) toast(R.string.device_control_temp_controller_control_after_turn_on)
            else modelMenu.show()
        }
        binding.windSpeedBtn.clickWithTrigger {
            if (!powerOn) toast(R.string.device_control_temp_controller_control_after_turn_on)
            else windSpeedMenu.show()
        }

        binding.tempSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Adds minTemp back to the offset. Progress 6 with minTemp 16 shows 22℃.
                if (fromUser) binding.settingTempTv.text = "${progress + minTemp}℃"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                isTrackingTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTrackingTouch = false
                // A null seekBar falls back to sending minTemp.
                val target = (seekBar?.progress ?: 0) + minTemp
                // Mode "4" targets heat_temp, mode "3" targets cool_temp and every other mode
                // targets temp. adjustTemp uses the same mapping.
                val key = when {
                    "4".equals(model, false) -> "heat_temp"
                    "3".equals(model, false) -> "cool_temp"
                    else -> "temp"
                }
                sendCommand(key, target.toString())
            }
        })

        binding.tempIncreaseIv.clickWithTrigger { adjustTemp(true) }
        binding.tempReduceIv.clickWithTrigger { adjustTemp(false) }
    }

    // ---- State update ----

    override fun updateDeviceState(status: DeviceStateRecv) {
        // invisible rather than gone, so the button still takes up its layout space.
        if (isThermostat14() && status.airModeType.isNullOrEmpty()) binding.modelBtn.invisible()

        // An empty value disables both cooling and heating. "0" allows cooling only, "2" allows
        // heating only, and any other value allows both.
        val reportedCoolHeat = status.coolHeatType
        if (reportedCoolHeat.isNullOrEmpty()) {
            coolEnabled = false; heatEnabled = false
        } else when {
            "0".equals(reportedCoolHeat, false) -> { coolEnabled = true;  heatEnabled = false }
            "2".equals(reportedCoolHeat, false) -> { coolEnabled = false; heatEnabled = true  }
            else                                -> { coolEnabled = true;  heatEnabled = true  }
        }

        // Only thermostat_14 reads its mode from the report. Mode "8" hides all temperature and
        // wind controls, and mode "7" keeps only wind speed.
        if (isThermostat14()) {
            model = status.model ?: ""
            thermostat.resolveMode(model, binding.modelBtn)
            when (model) {
                "8" -> { binding.windSpeedBtn.invisible(); binding.tempControlGroup.invisible(); binding.settingTempTv.invisible() }
                "7" -> { binding.windSpeedBtn.visible(); binding.tempControlGroup.invisible(); binding.settingTempTv.invisible() }
                else -> { thermostat.applyState(model, binding.tempControlGroup, coolEnabled, heatEnabled); binding.settingTempTv.visible() }
            }
        } else if ("thermostat_16".equals(deviceSubtype, false)) {
            // Fixed modes make the temperature key "temp" for thermostat_16 and "heat_temp" for
            // thermostat_15.
            model = "7"
        } else if ("thermostat_15".equals(deviceSubtype, false)) {
            model = "4"
        }

        windSpeedSeq = status.windSpeedSeq ?: ""
        thermostat.applyWindSpeed(status.windSpeed ?: "", binding.windSpeedBtn, binding.windSpeedStrengthView)

        val powerState = status.switchState()
        binding.switchBtn.setCheck(powerState)
        binding.modelBtn.setCheck(powerState)
        binding.windSpeedBtn.setCheck(powerState)
        binding.tempSeekBar.isEnabled = powerState
        binding.stateTv.setText(if (powerState) R.string.device_control_temp_controller_on else R.string.device_control_temp_controller_off)
        // Runs after applyWindSpeed, so when the device is off the strength is forced to 0 and the
        // default title replaces whatever was applied.
        if (!powerState) {
            binding.windSpeedStrengthView.setSignalStrength(0)
            binding.windSpeedBtn.setTitle(R.string.device_control_temp_controller_wind_speed)
        }
        powerOn = powerState

        // Shows "--" when no indoor temperature was reported.
        binding.indoorTempTv.text = getString(R.string.device_control_temp_controller_indoor_temp, status.indoorTemp ?: "--")

        if (!isTrackingTouch) {
            // Bounds come first so that the vetoable settingTemp is checked against the new range.
            // A missing bound keeps its old value, and a missing setting falls back to minTemp.
            val fields = thermostat.buildStateFields(model, status, binding.settingTempTv, binding.tempSeekBar)
            maxTemp = fields["setting_max"] ?: maxTemp
            minTemp = fields["setting_min"] ?: minTemp
            settingTemp = fields["setting"] ?: minTemp
        }
    }

    // ---- Device info ----

    override fun showDevice(device: Device) {
        binding.header.deviceIconIv.setImageResource(device.logo())
        binding.header.deviceNameTv.text = device.deviceName
        binding.header.deviceAreaTv.text = device.areaName(requireActivity())
    }

    override fun getDetailView(): View = binding.detailBtn

    // ---- Helpers ----

    private fun adjustTemp(increase: Boolean) {
        if (!powerOn) {
            toast(R.string.device_control_temp_controller_control_after_turn_on)
            return
        }
        // Clamps into [minTemp, maxTemp]. With settingTemp 32 and maxTemp 32, an increase gives
        // 33, min(33, 32) returns 32, and no command is sent.
        val clamped = maxOf(minOf(if (increase) settingTemp + 1 else settingTemp - 1, maxTemp), minTemp)
        if (clamped == settingTemp) return
        // settingTemp is not changed here. It only moves when the next reported state passes
        // through updateDeviceState, so taps made before that report send the same value again.
        sendCommand(
            when {
                "4".equals(model, false) -> "heat_temp"
                "3".equals(model, false) -> "cool_temp"
                else -> "temp"
            },
            clamped.toString()
        )
    }

    /**
     * The comparison is case-sensitive, like the other subtype checks.
     */
    private fun isThermostat14() = "thermostat_14".equals(deviceSubtype, false)
}
