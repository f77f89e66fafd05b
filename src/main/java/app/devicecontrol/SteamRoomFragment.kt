/*
 * Drives a steam-room control screen in both directions. Device reports reach updateDeviceState,
 * which decodes them into the shared bathStatus and powerOn fields and repaints the buttons,
 * titles and arc seek bar. A button tap sends the opposite of the matching bathStatus flag through
 * sendSwitchCommand. A finished seek-bar drag converts progress to a work time or a temperature
 * and sends it through sendSeekCommand. Each command wraps a function code and a hex value between
 * the fixed codes "14" and "57", and all commands except power go out only while powerOn is true.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.ui.adapter.SwitchCheckedListener
import protocol.ProtocolUtils as CommandUtils
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.data.bath.BathStatus
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSteamRoomBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.alnonix.lmiotappv4.widget.ArcSeekBar
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import converters.toHexCode

/**
 * 汽蒸房
 */
class SteamRoomFragment : BaseDeviceFragment(R.layout.fragment_device_control_steam_room), DeviceCallback {

    companion object {

        /**
         * Toggles one function: the status sent is the inverse of isOn, so "01" turns an off
         * function on and "00" turns an on one off. The three spray keys all map to function
         * "000B" and differ only in their on value: "01" for pen, "02" for pen1 and "03" for pen2.
         */
        private fun sendSwitchCommand(fragment: SteamRoomFragment, func: String, isOn: Boolean) {
            val on = "01"
            val off = "00"
            var status = if (isOn) off else on
            var realFunc = func
            when {
                "pen".contains(func) -> {
                    realFunc = "000B"
                    status = if (isOn) off else on
                }
                "pen1".contains(func) -> {
                    realFunc = "000B"
                    status = if (isOn) off else "02"
                }
                "pen2".contains(func) -> {
                    realFunc = "000B"
                    status = if (isOn) off else "03"
                }
            }
            val cmd = CommandUtils.buildCommand("14", realFunc, "57", status)
            // Power skips the powerOn gate in sendCommand(cmd) and goes straight to the "onoff"
            // channel; otherwise the device could not be switched on while it is off.
            if ("0001".contains(func)) {
                fragment.sendCommand("onoff", cmd)
            } else {
                fragment.sendCommand(cmd)
            }
        }

        /**
         * Encodes value with toHexCode under the given function code and still passes through the
         * powerOn gate of sendCommand(cmd).
         */
        private fun sendSeekCommand(fragment: SteamRoomFragment, func: String, value: Int) {
            val cmd = CommandUtils.buildCommand("14", func, "57", value.toHexCode())
            fragment.sendCommand(cmd)
        }
    }

    /**
     * The binding is built from requireView, so it is usable only while the fragment has a view;
     * colorMenu and updateDeviceState depend on that.
     */
    private val binding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlSteamRoomBinding.bind(fragment.requireView())
    }

    override fun getDetailView(): View =
        binding.header.settingsIv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val primary = ThemeManager.resolvePrimaryColor(requireActivity())
            tempIconIv.imageTintList = ColorStateList.valueOf(primary)
            switchBtn.setOnCheckedChangeListener(
                SwitchCheckedListener<FragmentDeviceControlSteamRoomBinding>(this, primary, this@SteamRoomFragment, 2)
            )
            controlSeekBar.setOnSeekArcChangeListener(object : ArcSeekBar.OnSeekArcChangeListener {
                override fun onStartTrackingTouch() {
                    // Marks a user drag so onProgressChanged can tell it apart from progress that
                    // updateDeviceState sets.
                    seekBarTouched = true
                }

                override fun onProgressChanged(progress: Int) {
                    // The display bar mirrors every change, but the title and the cached value
                    // follow only user drags.
                    showingSeekBar.progress = progress
                    if (!seekBarTouched) return
                    if (workTimeMode) {
                        workTime = progressToValue(true, controlSeekBar.progress)
                        title2Tv.text = getString(R.string.device_control_steam_room_work_time, workTime.toString())
                    } else {
                        steamTemp = progressToValue(false, controlSeekBar.progress)
                        title2Tv.text = getString(R.string.device_control_steam_room_steam_temp, steamTemp.toString())
                    }
                }

                override fun onStopTrackingTouch() {
                    // Releasing the bar sends the final value: function "000D" for work time and
                    // "0003" for steam temperature.
                    seekBarTouched = false
                    if (workTimeMode) {
                        workTime = progressToValue(true, controlSeekBar.progress)
                        sendSeekCommand(this@SteamRoomFragment, "000D", workTime)
                    } else {
                        steamTemp = progressToValue(false, controlSeekBar.progress)
                        sendSeekCommand(this@SteamRoomFragment, "0003", steamTemp)
                    }
                }
            })

            // 电源
            powerBtn.clickWithTrigger {
                // Each button passes the current bathStatus flag, so a tap asks for the opposite
                // of the last reported state; before any report the flags hold whatever BathStatus
                // starts with.
                sendSwitchCommand(this@SteamRoomFragment, "0001", bathStatus.isPower)
            }

            // 上部喷淋
            sprayUpBtn.clickWithTrigger {
                sendSwitchCommand(this@SteamRoomFragment, "pen", bathStatus.isUpPray)
            }

            // 下部喷淋
            sprayDownBtn.clickWithTrigger {
                sendSwitchCommand(this@SteamRoomFragment, "pen1", bathStatus.isDownPray)
            }

            // 上下喷淋
            sprayAllBtn.clickWithTrigger {
                sendSwitchCommand(this@SteamRoomFragment, "pen2", bathStatus.isUpDownPray)
            }

            // 汽蒙
            steamBtn.clickWithTrigger {
                sendSwitchCommand(this@SteamRoomFragment, "0002", bathStatus.isSteam)
            }

            // 风机
            fanBtn.clickWithTrigger {
                sendSwitchCommand(this@SteamRoomFragment, "0009", bathStatus.isFan)
            }

            // 灯光
            lightBtn.clickWithTrigger {
                sendSwitchCommand(this@SteamRoomFragment, "0004", bathStatus.isLight)
            }

            // 消毒(臭氧)
            disinfectBtn.clickWithTrigger {
                sendSwitchCommand(this@SteamRoomFragment, "0005", bathStatus.isO3)
            }

            // 彩灯
            colorLightBtn.clickWithTrigger {
                // This button toggles function "0007" using the isConstantTemp flag, the same flag
                // that updateDeviceState shows on it.
                sendSwitchCommand(this@SteamRoomFragment, "0007", bathStatus.isConstantTemp)
            }
            colorLightBtn.setOnLongClickListener(RoomControlLongClickListener(this, this@SteamRoomFragment, 1))
        }

    }

    /**
     * Holds the last reported power state; it gates sendCommand(cmd) and decides whether the
     * function buttons show their real states.
     */
    private var powerOn = false

    override fun showDevice(device: Device) {
        binding.header.deviceNameTv.text = device.deviceName
    }

    private var seekBarTouched = false
    /**
     * Validated delegates: beforeChange rejects values out of range, so steamTemp stays within
     * 25..60 and workTime within 5..60, and a rejected assignment silently keeps the old value.
     */
    private var steamTemp by SteamTempValidator(25)

    private class SteamTempValidator(initialValue: Int) :
        kotlin.properties.ObservableProperty<Int>(initialValue) {
        override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: Int, newValue: Int): Boolean {
            return newValue in 25..60
        }
    }

    private var workTime by WorkTimeValidator(5)

    private class WorkTimeValidator(initialValue: Int) :
        kotlin.properties.ObservableProperty<Int>(initialValue) {
        override fun beforeChange(property: kotlin.reflect.KProperty<*>, oldValue: Int, newValue: Int): Boolean {
            return newValue in 5..60
        }
    }

    /**
     * Chooses what the arc seek bar edits and what the titles show: work time when true, steam
     * temperature when false.
     */
    var workTimeMode = false

    /**
     * Built on first access, which needs the activity and the view. Item ids 0 to 8 follow the
     * menu order from off, through the colors, to auto, and clicks go to FanMenuItemClickListener
     * with type 2.
     */
    val colorMenu: PopupMenu by unsafeLazy {
        val menu = PopupMenu(requireActivity(), binding.colorLightBtn)
        with(menu.menu) {
            add(0, 0, 0, R.string.device_control_steam_room_function_color_light_turn_off)
            add(0, 1, 1, R.string.device_control_steam_room_function_color_light_white)
            add(0, 2, 2, R.string.device_control_steam_room_function_color_light_red)
            add(0, 3, 3, R.string.device_control_steam_room_function_color_light_green)
            add(0, 4, 4, R.string.device_control_steam_room_function_color_light_blue)
            add(0, 5, 5, R.string.device_control_steam_room_function_color_light_yellow)
            add(0, 6, 6, R.string.device_control_steam_room_function_color_light_orange)
            add(0, 7, 7, R.string.device_control_steam_room_function_color_light_purple)
            add(0, 8, 8, R.string.device_control_steam_room_function_color_light_auto)
        }
        menu.setOnMenuItemClickListener(FanMenuItemClickListener(this, 2))
        menu
    }

    /**
     * Shared between updateDeviceState, which refreshes it in place, and the button handlers,
     * which read its flags to pick the toggle direction.
     */
    private val bathStatus = BathStatus()

    /**
     * Runs in the constructor, so the inherited controller already points at this fragment before
     * any lifecycle callback.
     */
    init {
        controller = this
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        // A report without an onOrOff payload is ignored entirely, leaving all displayed state
        // unchanged.
        val onOrOff = status.onOrOff ?: return
        CommandUtils.parse2SteamBathStatus(bathStatus, onOrOff, 2)
        with(binding) {
            powerOn = bathStatus.isPower
            powerBtn.isSelected = powerOn
            // While power is off, every function button shows as unchecked whatever bathStatus
            // holds.
            if (powerOn) {
                steamBtn.setCheck(bathStatus.isSteam)
                fanBtn.setCheck(bathStatus.isFan)
                lightBtn.setCheck(bathStatus.isLight)
                colorLightBtn.setCheck(bathStatus.isConstantTemp)
                disinfectBtn.setCheck(bathStatus.isO3)
                sprayUpBtn.setCheck(bathStatus.isUpPray)
                sprayDownBtn.setCheck(bathStatus.isDownPray)
                sprayAllBtn.setCheck(bathStatus.isUpDownPray)
            } else {
                steamBtn.setCheck(false)
                fanBtn.setCheck(false)
                lightBtn.setCheck(false)
                colorLightBtn.setCheck(false)
                disinfectBtn.setCheck(false)
                sprayUpBtn.setCheck(false)
                sprayDownBtn.setCheck(false)
                sprayAllBtn.setCheck(false)
            }

            val time = bathStatus.remainingTime
            val temp = bathStatus.settingTemp

            // The bar moves only when the reported value differs from the cached one. For example,
            // in temperature mode a report of 46 against a cached 40 sets progress to
            // (46-25)*100/35 = 60.
            if (workTimeMode) {
                title1Tv.text = getString(R.string.device_control_steam_room_count_down_time, bathStatus.remainingTime.toString())
                title2Tv.text = ""
                if (time != workTime) {
                    controlSeekBar.progress = valueToProgress(true, time)
                }
            } else {
                title1Tv.text = getString(R.string.device_control_steam_room_nav_temp, bathStatus.realTemp.toString())
                title2Tv.text = getString(R.string.device_control_steam_room_steam_temp, bathStatus.settingTemp.toString())
                if (temp != steamTemp) {
                    controlSeekBar.progress = valueToProgress(false, temp)
                }
            }
            // Caches the reported values for the next comparison; the validators drop any value
            // outside their range, so the old value then stays.
            steamTemp = temp
            workTime = time
        }
    }

    /**
     * Function commands go out on the "onoff" channel only when the last report showed power on;
     * otherwise a toast is shown and nothing is sent.
     */
    fun sendCommand(cmd: String) {
        if (powerOn) {
            sendCommand("onoff", cmd)
        } else {
            toast(R.string.device_control_steam_room_turn_on)
        }
    }

    /**
     * Maps a value linearly onto 0..100 progress, truncating. Work time 5..60 spans 55, so 30
     * gives 25*100/55 = 45; temperature 25..60 spans 35, so 40 gives 42.
     */
    fun valueToProgress(isWorkTime: Boolean, value: Int): Int {
        return if (isWorkTime) ((value - 5) * 100f / 55).toInt()
        else ((value - 25) * 100f / 35).toInt()
    }

    /**
     * Inverse mapping, also truncated: progress 50 gives 50*55/100+5 = 32 for work time and
     * 50*35/100+25 = 42 for temperature. Progress 0 and 100 give the ends of each range.
     */
    private fun progressToValue(isWorkTime: Boolean, progress: Int): Int {
        return if (isWorkTime) ((progress * 55f) / 100 + 5).toInt()
        else ((progress * 35f) / 100 + 25).toInt()
    }
}
