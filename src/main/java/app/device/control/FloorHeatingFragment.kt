/*
 * Drives a floor-heating control screen. onViewCreated picks a thermostat panel by device subtype
 * and wires up the power switch, the seek bar and the +/- buttons, each of which only sends a
 * command through sendCommand. Device reports arrive in updateDeviceState, which refreshes the
 * switch, the status text and the temperatures. It also caches powerOn, settingTemp and the
 * min/max range that the controls read back. The subtype is set in onViewCreated and decides both
 * which views are shown and how a report is rendered, so reports are expected only after the view
 * exists.
 */
package app.device.control

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.device.thermostat.TempControllerPanel
import app.devicecontrol.jump.DeviceCallback
import app.device.thermostat.createThermostat
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlFloorHeatingBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

class FloorHeatingFragment : BaseDeviceFragment(R.layout.fragment_device_control_floor_heating), DeviceCallback {

    private val viewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlFloorHeatingBinding.bind(fragment.requireView())
    }

    private lateinit var thermostat: TempControllerPanel

    private var powerOn = false
    /**
     * True while the user drags the seek bar, so state reports skip rewriting the setpoint and the
     * thumb is not pulled back mid-drag.
     */
    private var seekBarTracking = false
    private var deviceSubtype = ""
    /**
     * Setpoint and range as last reported by the device; seek bar progress is an offset from
     * minTemp, not an absolute temperature.
     */
    private var settingTemp = 16
    private var maxTemp = 32
    private var minTemp = 16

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
            val isOn = status.switchState()
            switchBtn.setCheck(isOn)
            tempSeekBar.isEnabled = isOn
            stateTv.setText(if (isOn) R.string.device_control_temp_controller_on else R.string.device_control_temp_controller_off)
            powerOn = isOn
            // Subtypes other than the two listed leave every temperature view untouched.
            when (deviceSubtype) {
                "thermostat_9" -> settingTempTv.text = "${status.indoorTemp ?: "--"}℃"
                "thermostat_7" -> {
                    indoorTempTv.text =
                        getString(R.string.device_control_temp_controller_indoor_temp, status.indoorTemp ?: "--")
                    if (!seekBarTracking) {
                        // A missing "setting" falls back to minTemp, while missing bounds keep
                        // their previous values.
                        val temps = thermostat.buildStateFields("1", status, settingTempTv, tempSeekBar)
                        settingTemp = temps["setting"] ?: minTemp
                        maxTemp = temps["setting_max"] ?: maxTemp
                        minTemp = temps["setting_min"] ?: minTemp
                    }
                }
            }
        }
    }

    override fun getDetailView(): View = viewBinding.detailBtn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceSubtype = DeviceTypeUtils.getInstant().getAppDeviceSubtype(combineType)
        thermostat = createThermostat(deviceSubtype)
        with(viewBinding) {
            if (deviceSubtype == "thermostat_9") {
                tempControlGroup.isVisible = false
                indoorTempTv.isVisible = false
            } else {
                tempControlGroup.isVisible = true
                indoorTempTv.isVisible = true
            }
            switchBtn.clickWithTrigger {
                sendCommand("onoff", if (powerOn) "off" else "on")
            }
            tempSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                @SuppressLint("SetTextI18n")
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Only user drags update the label live, e.g. progress 5 with minTemp 16 shows
                    // 21℃; the command itself waits for release.
                    if (fromUser) settingTempTv.text = "${progress + minTemp}℃"
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seekBarTracking = true
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    seekBarTracking = false
                    // A null seek bar sends minTemp, as if progress were 0.
                    sendCommand("temp", ((seekBar?.progress ?: 0) + minTemp).toString())
                }
            })
            tempIncreaseIv.clickWithTrigger { adjustTemp(increase = true) }
            tempReduceIv.clickWithTrigger { adjustTemp(increase = false) }
        }
    }

    private fun adjustTemp(increase: Boolean) {
        if (!powerOn) {
            toast(R.string.device_control_temp_controller_control_after_turn_on)
            return
        }
        // settingTemp is not changed here and moves only when the device reports back, so repeated
        // taps before a report send the same value.
        val target = if (increase) settingTemp + 1 else settingTemp - 1
        // Clamp to the maximum first, then to the minimum
        val newTemp = maxOf(minOf(target, maxTemp), minTemp)
        // Example: settingTemp 32, maxTemp 32 and an increase give a target of 33, which is
        // clamped to 32; that equals settingTemp, so nothing is sent.
        if (newTemp != settingTemp) {
            sendCommand("temp", newTemp.toString())
        }
    }
}
