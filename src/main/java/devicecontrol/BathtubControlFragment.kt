/*
 * Shows and controls a bathtub device: each incoming device state is parsed into a reused
 * BathStatus, mirrored onto the feature buttons and an arc seek bar, and user input is turned into
 * protocol commands sent through sendCommand. One seek bar edits two values, steam temperature or
 * work time, chosen by countingDown, which the switch button sets. Each value lives in an
 * ObservableProperty delegate that rejects out-of-range writes and keeps its previous value.
 * Feature and value commands go out only while the last parsed state reported power on; otherwise
 * a toast asks the user to turn the tub on.
 */
package devicecontrol

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.bath.BathStatus
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlBathtubBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.alnonix.lmiotappv4.widget.ArcSeekBar
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import converters.toHexCode
import protocol.ProtocolUtils
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BathtubControlFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_bathtub),
    DeviceCallback {

    /**
     * The factory binds through requireView, so it needs the fragment's view to exist when it
     * runs.
     */
    private val viewBinding: FragmentDeviceControlBathtubBinding by FragmentViewBindingDelegate(BathtubBindingFactory())
    /**
     * Passed to the protocol parser on every update, so it keeps the last parsed flags,
     * temperatures and remaining time between updates.
     */
    private val status: BathStatus = BathStatus()
    /**
     * Read and written directly through getValue and setValue instead of a by delegation, with
     * ::steamTempDelegate passed only as the property argument; writes outside 25..48 are dropped.
     */
    private val steamTempDelegate = SteamTempVetoable(
        DEFAULT_STEAM_TEMP
    )
    /**
     * Holds the work time; writes outside 15..60 are dropped, keeping the last accepted value.
     */
    private val workTimeDelegate = WorkTimeVetoable(
        DEFAULT_WORK_TIME
    )

    /**
     * True when the seek bar edits work time, false when it edits steam temperature; set by
     * switchBtn and read by every seek bar callback.
     */
    var countingDown = false
    /**
     * Copied from status.isPower on each update; it gates sendPower and sendValue and is the state
     * the power button sends.
     */
    private var powerOn = false

    /**
     * True only between start and stop of a touch, so onProgressChanged writes the delegates for
     * user drags and not when progress is set from code.
     */
    private var seekBarTouched = false

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        viewBinding.header.deviceNameTv.text = device.deviceName
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(deviceState: DeviceStateRecv) {
        // A state without onOrOff leaves the status and the whole view unchanged.
        deviceState.onOrOff ?: return
        ProtocolUtils.parse2SteamBathStatus(status, deviceState.onOrOff, 2)

        val binding = viewBinding
        powerOn = status.isPower
        binding.powerBtn.isSelected = powerOn
        // While off, every feature button is shown unchecked whatever flags were parsed.
        if (powerOn) {
            binding.waterIngressBtn.setCheck(status.isInfluent)
            binding.showerBtn.setCheck(status.isShower)
            binding.bubbleBathBtn.setCheck(status.isBubble)
            binding.surfBtn.setCheck(status.isSurf)
            binding.lightBtn.setCheck(status.isLight)
            binding.disinfectBtn.setCheck(status.isO3)
            binding.cTempBtn.setCheck(status.isConstantTemp)
            binding.drainBtn.setCheck(status.isDrain)
        } else {
            binding.waterIngressBtn.setCheck(false)
            binding.showerBtn.setCheck(false)
            binding.bubbleBathBtn.setCheck(false)
            binding.surfBtn.setCheck(false)
            binding.lightBtn.setCheck(false)
            binding.disinfectBtn.setCheck(false)
            binding.cTempBtn.setCheck(false)
            binding.drainBtn.setCheck(false)
        }

        val workTime = status.remainingTime
        val settingTemp = status.settingTemp
        if (countingDown) {
            binding.title1Tv.text = getString(
                R.string.device_control_steam_room_count_down_time,
                status.remainingTime.toString()
            )
            binding.title2Tv.text = ""
            // The knob is moved only when the device value differs from the stored one, so an
            // unchanged value does not reposition it.
            if (workTime != workTimeDelegate.getValue(this, ::workTimeDelegate)) {
                binding.controlSeekBar.progress = tempToProgress(true, workTime)
            }
        } else {
            binding.title1Tv.text = getString(
                R.string.device_control_steam_room_nav_temp,
                status.realTemp.toString()
            )
            binding.title2Tv.text = getString(
                R.string.device_control_steam_room_steam_temp,
                status.settingTemp.toString()
            )
            if (settingTemp != steamTempDelegate.getValue(this, ::steamTempDelegate)) {
                binding.controlSeekBar.progress = tempToProgress(false, settingTemp)
            }
        }
        // Both delegates take the device values on every update, whichever mode is shown; a device
        // value outside a delegate's range is dropped.
        steamTempDelegate.setValue(this, ::steamTempDelegate, settingTemp)
        workTimeDelegate.setValue(this, ::workTimeDelegate, workTime)
    }

    override fun getDetailView(): View {
        return viewBinding.header.settingsIv
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        val color = ThemeManager.resolvePrimaryColor(requireActivity())
        binding.tempIconIv.imageTintList = ColorStateList.valueOf(color)
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            // switches the seek bar between steam temperature and work time
            countingDown = isChecked
            binding.controlSeekBar.progress = if (isChecked) {
                tempToProgress(true, workTimeDelegate.getValue(this, ::workTimeDelegate))
            } else {
                tempToProgress(false, steamTempDelegate.getValue(this, ::steamTempDelegate))
            }
        }
        binding.controlSeekBar.setOnSeekArcChangeListener(object :
            ArcSeekBar.OnSeekArcChangeListener {
            // The dragged value is stored first and the stored value is sent, so a value the
            // delegate rejects resends the previous one; "0017" carries work time and "0013" steam
            // temperature.
            override fun onStopTrackingTouch() {
                seekBarTouched = false
                if (countingDown) {
                    val temp = progressToTemp(true, binding.controlSeekBar.progress)
                    workTimeDelegate.setValue(this@BathtubControlFragment, ::workTimeDelegate, temp)
                    sendValue(
                        "0017",
                        workTimeDelegate.getValue(this@BathtubControlFragment, ::workTimeDelegate)
                    )
                } else {
                    val temp = progressToTemp(false, binding.controlSeekBar.progress)
                    steamTempDelegate.setValue(
                        this@BathtubControlFragment,
                        ::steamTempDelegate, temp
                    )
                    sendValue(
                        "0013",
                        steamTempDelegate.getValue(this@BathtubControlFragment, ::steamTempDelegate)
                    )
                }
            }

            override fun onStartTrackingTouch() {
                seekBarTouched = true
            }

            override fun onProgressChanged(progress: Int) {
                // The display bar follows every progress change, touched or not.
                binding.showingSeekBar.progress = progress
                if (seekBarTouched) {
                    if (countingDown) {
                        val temp = progressToTemp(true, binding.controlSeekBar.progress)
                        workTimeDelegate.setValue(this@BathtubControlFragment, ::workTimeDelegate, temp)
                        binding.title2Tv.text = getString(
                            R.string.device_control_steam_room_work_time,
                            workTimeDelegate.getValue(this@BathtubControlFragment, ::workTimeDelegate).toString()
                        )
                    } else {
                        val temp = progressToTemp(false, binding.controlSeekBar.progress)
                        steamTempDelegate.setValue(this@BathtubControlFragment, ::steamTempDelegate, temp)
                        binding.title2Tv.text = getString(
                            R.string.device_control_steam_room_steam_temp,
                            steamTempDelegate.getValue(this@BathtubControlFragment, ::steamTempDelegate).toString()
                        )
                    }
                }
            }
        })
        // Sends the current powerOn, which sendPower encodes as "00" when true and "01" when
        // false.
        binding.powerBtn.clickWithTrigger {
            sendPower("0001", powerOn)
        }
        // Each feature button sends its own checked state under its type code; sendPower blocks
        // these while the tub is off.
        binding.waterIngressBtn.clickWithTrigger {
            sendPower("0012", binding.waterIngressBtn.checked)
        }
        binding.showerBtn.clickWithTrigger {
            sendPower("0007", binding.showerBtn.checked)
        }
        binding.bubbleBathBtn.clickWithTrigger {
            sendPower("0003", binding.bubbleBathBtn.checked)
        }
        binding.surfBtn.clickWithTrigger {
            sendPower("0002", binding.surfBtn.checked)
        }
        binding.lightBtn.clickWithTrigger {
            sendPower("0005", binding.lightBtn.checked)
        }
        binding.disinfectBtn.clickWithTrigger {
            sendPower("0006", binding.disinfectBtn.checked)
        }
        binding.cTempBtn.clickWithTrigger {
            sendPower("000F", binding.cTempBtn.checked)
        }
        binding.drainBtn.clickWithTrigger {
            sendPower("000C", binding.drainBtn.checked)
        }
    }

    /**
     * Maps linearly onto 0..100: work time 15..60 and temperature 25..48; for example work time 30
     * gives 15 * 100 / 45 = 33.3, truncated to 33, and temperature 48 gives 100.
     */
    private fun tempToProgress(isWorkTime: Boolean, value: Int): Int {
        return if (isWorkTime) {
            val from = 15
            ((value - from) * 100f / (60 - from)).toInt()
        } else {
            val from = 25
            ((value - from) * 100f / (48 - from)).toInt()
        }
    }

    /**
     * Builds a command from "11", the type, "57" and "00" for true or "01" for false.
     */
    private fun sendPower(type: String, isOn: Boolean) {
        val command = ProtocolUtils.buildCommand("11", type, "57", if (isOn) "00" else "01")
        // the power key is sent even while the tub is off
        if ("0001".equals(type, false)) {
            sendCommand("onoff", command)
        } else if (powerOn) {
            sendCommand("onoff", command)
        } else {
            toast(R.string.device_control_steam_room_turn_on)
        }
    }

    /**
     * Encodes the value with toHexCode and sends it only while powerOn; otherwise it only shows
     * the turn-on toast.
     */
    private fun sendValue(type: String, value: Int) {
        val command = ProtocolUtils.buildCommand("11", type, "57", value.toHexCode())
        if (powerOn) {
            sendCommand("onoff", command)
        } else {
            toast(R.string.device_control_steam_room_turn_on)
        }
    }

    /**
     * Inverse of tempToProgress with truncation, so a round trip can lose a unit: work time 30
     * gives progress 33, and 15 + 33 * 45 / 100 = 29.85 truncates to 29.
     */
    private fun progressToTemp(isWorkTime: Boolean, progress: Int): Int {
        return if (isWorkTime) {
            (15 + progress * 45 / 100f).toInt()
        } else {
            (25 + progress * 23 / 100f).toInt()
        }
    }

    /**
     * Used by the binding delegate to bind the fragment's existing view to the generated binding.
     */
    private class BathtubBindingFactory :
        (Fragment) -> FragmentDeviceControlBathtubBinding {
        override fun invoke(thisRef: Fragment): FragmentDeviceControlBathtubBinding {
            return FragmentDeviceControlBathtubBinding.bind(thisRef.requireView())
        }
    }

    companion object {
        /**
         * Both defaults equal the lower bound of their range, so they map to progress 0.
         */
        private const val DEFAULT_STEAM_TEMP = 25
        private const val DEFAULT_WORK_TIME = 15

        private class SteamTempVetoable(initValue: Int) :
            ObservableProperty<Int>(initValue) {

            /**
             * Returning false makes ObservableProperty discard the new value, so only 25..48 is
             * ever stored.
             */
            override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean {
                return newValue in (25..48)
            }
        }

        private class WorkTimeVetoable(initValue: Int) :
            ObservableProperty<Int>(initValue) {

            /**
             * Same veto rule for work time: only 15..60 is stored, so 61 from the device or a drag
             * keeps the previous value.
             */
            override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean {
                return newValue in (15..60)
            }
        }
    }
}
