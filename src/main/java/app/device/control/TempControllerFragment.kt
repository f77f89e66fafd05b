/*
 * Shows and controls a thermostat-style device through power, mode and wind-speed buttons, a
 * temperature seek bar and plus/minus buttons, all of which send commands rather than changing
 * local state. onViewCreated picks a TempControllerPanel from the device subtype, and the menus
 * and updateDeviceState need that panel, so they depend on onViewCreated having run first. Device
 * reports flow into updateDeviceState, which refreshes the controls and stores powerOn, the
 * temperature bounds, the mode and the wind-speed sequence. Click handlers read those stored
 * values to block controls while off and to keep temperatures in range.
 */
package app.device.control

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.device.thermostat.TempControllerPanel
import app.device.thermostat.createThermostat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlTempControllerBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlin.math.max
import kotlin.math.min

class TempControllerFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_temp_controller), DeviceCallback {


    override fun getDetailView(): View {
        return viewBinding.detailBtn
    }

    private val viewBindingDelegate = FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlTempControllerBinding.bind(fragment.requireView())
    }
    private val viewBinding by viewBindingDelegate

    private var deviceSubtype = ""

    private var powerOn = false
    /**
     * True while the user drags the seek bar; updateDeviceState then leaves settingTemp, maxTemp
     * and minTemp alone so an incoming report does not undo the drag.
     */
    private var seekBarTracking = false
    /**
     * Starts at 16 and changes only when the device reports; local clicks never write it.
     */
    private var settingTemp = 16
    private var maxTemp = 32
    private var minTemp = 16

    /**
     * Taken from the latest report, but read only when windSpeedMenu is first built.
     */
    private var windSpeedSeq = ""
    private var modelName = ""

    private lateinit var thermostat: TempControllerPanel

    private val modelMenu by unsafeLazy {
        thermostat.createMenu(viewBinding.modelBtn) { sendCommand("model", it) }
    }

    /**
     * Built once on first show, so it keeps whatever windSpeedSeq held at that moment even after
     * later reports change it.
     */
    private val windSpeedMenu by unsafeLazy {
        thermostat.createWindSpeedMenu(viewBinding.windSpeedBtn, windSpeedSeq) { sendCommand("wind_speed", it) }
    }

    init {
        controller = this
    }

    // Steps the set temperature by one degree, kept within [minTemp, maxTemp].
    private fun adjustTemp(increase: Boolean) {
        if (!powerOn) {
            toast(R.string.device_control_temp_controller_control_after_turn_on)
            return
        }
        val newTemp = if (increase) settingTemp + 1 else settingTemp - 1
        val clamped = max(min(newTemp, maxTemp), minTemp)
        // For example, with settingTemp 32 and maxTemp 32, an increase gives 33, which is clamped
        // back to 32; that equals settingTemp, so nothing is sent.
        if (clamped != settingTemp) {
            sendCommand("temp", clamped.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
        thermostat = createThermostat(deviceSubtype)

        // The wind-speed button is hidden for the "thermostat_11" subtype, though its click
        // handler stays attached.
        viewBinding.windSpeedBtn.isVisible = deviceSubtype != "thermostat_11"

        viewBinding.switchBtn.clickWithTrigger {
            sendCommand("onoff", if (powerOn) "off" else "on")
        }

        viewBinding.modelBtn.clickWithTrigger {
            if (!powerOn) {
                toast(R.string.device_control_temp_controller_control_after_turn_on)
                return@clickWithTrigger
            }
            modelMenu.show()
        }

        viewBinding.windSpeedBtn.clickWithTrigger {
            if (!powerOn) {
                toast(R.string.device_control_temp_controller_control_after_turn_on)
                return@clickWithTrigger
            }
            // Only this exact combineType in mode "8" blocks the menu with a toast; both checks
            // are case-sensitive.
            if ("0300WK_00FFFF05_1".equals(combineType, false) &&
                "8".equals(modelName, false)
            ) {
                toast(R.string.device_control_temp_controller_control_wind_speed_under_dehumidification)
                return@clickWithTrigger
            }
            windSpeedMenu.show()
        }

        viewBinding.tempSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Only user drags update the label, as progress plus minTemp; for example,
                    // progress 5 with minTemp 16 shows 21℃.
                    viewBinding.settingTempTv.text = "${progress + minTemp}℃"
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekBarTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBarTracking = false
                // Sends the same offset value once the drag ends; a null seek bar is treated as
                // progress 0, which means minTemp.
                sendCommand("temp", ((seekBar?.progress ?: 0) + minTemp).toString())
            }
        })

        viewBinding.tempIncreaseIv.clickWithTrigger {
            adjustTemp(true)
        }
        viewBinding.tempReduceIv.clickWithTrigger {
            adjustTemp(false)
        }
    }

    override fun showDevice(device: Device) {
        viewBinding.header.deviceIconIv.setImageResource(device.logo())
        viewBinding.header.deviceNameTv.setText(device.deviceName)
        viewBinding.header.deviceAreaTv.setText(device.areaName(requireActivity()))
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        if (!seekBarTracking) {
            val state = thermostat.buildStateFields(status.model.orEmpty(), status, viewBinding.settingTempTv, viewBinding.tempSeekBar)
            // A missing "setting" falls back to minTemp as it stood before this report, because
            // minTemp is reassigned two lines later.
            settingTemp = state["setting"] ?: minTemp
            maxTemp = state["setting_max"] ?: maxTemp
            minTemp = state["setting_min"] ?: minTemp
        }
        modelName = status.model.orEmpty()
        thermostat.resolveMode(modelName, viewBinding.modelBtn)
        thermostat.applyState(modelName, viewBinding.tempControlGroup, true, true)
        thermostat.applyWindSpeed(
            status.windSpeed.orEmpty(),
            viewBinding.windSpeedBtn,
            viewBinding.windSpeedStrengthView
        )
        val isOn = status.switchState()
        viewBinding.switchBtn.isCheck = isOn
        viewBinding.modelBtn.isCheck = isOn
        viewBinding.windSpeedBtn.isCheck = isOn
        viewBinding.tempSeekBar.isEnabled = isOn
        viewBinding.stateTv.setText(if (isOn) R.string.device_control_temp_controller_on else R.string.device_control_temp_controller_off)
        powerOn = isOn
        // Runs after applyWindSpeed, so when the device is off it overrides that result with zero
        // strength and the default title.
        if (!isOn) {
            viewBinding.windSpeedStrengthView.setSignalStrength(0)
            viewBinding.windSpeedBtn.setTitle(R.string.device_control_temp_controller_wind_speed)
        }
        viewBinding.indoorTempTv.text = getString(
            R.string.device_control_temp_controller_indoor_temp,
            status.indoorTemp ?: "--"
        )
        // Stored last, so this report's sequence reaches only a menu that has not been built yet.
        windSpeedSeq = status.windSpeedSeq.orEmpty()
    }
}
