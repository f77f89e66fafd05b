/*
 * Drives a steam-room control screen. Device state pushes arrive through updateDeviceState, which
 * refreshes the function buttons, the two title lines and an arc seek bar. Taps, long presses and
 * seek bar releases are turned into commands through sendCommand. One seek bar serves two modes
 * chosen by switchBtn: work time in timing mode and steam temperature otherwise. Both modes share
 * the progress mapping helpers and two range-checked delegate properties that hold the last
 * accepted value of each. The last received state is kept so that flipping the mode can redraw the
 * titles without waiting for a new push.
 */
package app.devicecontrol

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlSteamRoomBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.alnonix.lmiotappv4.widget.ArcSeekBar
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SteamRoomControlFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_steam_room),
    DeviceCallback {

    override fun getDetailView(): View =
        binding.header.settingsIv

    /**
     * The binding is created from requireView, so it may only be read while the fragment has a
     * view, from onViewCreated onwards.
     */
    private val binding by FragmentViewBindingDelegate<Fragment, FragmentDeviceControlSteamRoomBinding>(BindingFactory())

    /**
     * Built on first access, which is the first long press on colorLightBtn. Items carry ids 1 to
     * 8 in display order, white through auto, and clicks go to DeviceMenuClickListener with this
     * fragment and 2.
     */
    val colorLightMenu: PopupMenu by unsafeLazy {
        PopupMenu(requireActivity(), binding.colorLightBtn).apply {
            menu.apply {
                add(0, 1, 0, R.string.device_control_steam_room_function_color_light_white)
                add(0, 2, 1, R.string.device_control_steam_room_function_color_light_red)
                add(0, 3, 2, R.string.device_control_steam_room_function_color_light_green)
                add(0, 4, 3, R.string.device_control_steam_room_function_color_light_blue)
                add(0, 5, 4, R.string.device_control_steam_room_function_color_light_yellow)
                add(0, 6, 5, R.string.device_control_steam_room_function_color_light_orange)
                add(0, 7, 6, R.string.device_control_steam_room_function_color_light_purple)
                add(0, 8, 7, R.string.device_control_steam_room_function_color_light_auto)
            }
            setOnMenuItemClickListener(
                DeviceMenuClickListener(this@SteamRoomControlFragment, 2)
            )
        }
    }

    //工作计时模式
    var workTimingMode = false

    //设备是否开机
    var powerOn = false

    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, so onProgressChanged can
     * tell a user drag from any other progress change.
     */
    private var seekBarDragging = false

    /**
     * Holds the last accepted steam temperature; SteamTempDelegate silently drops any assignment
     * outside 25..60 and keeps the previous value.
     */
    private var steamTempDelegate: Int by SteamTempDelegate()

    /**
     * Holds the last accepted work time, with the range 5..60 enforced the same way by
     * WorkTimeDelegate.
     */
    private var workTimeDelegate: Int by WorkTimeDelegate()

    // Last reported state, read when the bar switches mode
    private var binder = DeviceStateRecv()

    init {
        // Registers this fragment as the base class controller at construction, before any view
        // exists.
        controller = this
    }

    override fun showDevice(device: Device) {
        binding.header.deviceNameTv.text = device.deviceName
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) = with(binding) {
        // Stored first so that the mode switch listener can redraw the titles from the newest
        // push.
        binder = status
        //电源状态
        powerOn = isOnState(status.onOrOff.orEmpty())
        powerBtn.isSelected = powerOn

        // While the device is off, every function button is shown unchecked whatever the state
        // reports.
        if (powerOn) {
            steamBtn.check = isOnState(status.steam.orEmpty())
            fanBtn.check = isOnState(status.exhaustFan.orEmpty())
            lightBtn.check = isOnState(status.lighting.orEmpty())
            colorLightBtn.check = isOnState(status.colorLamp.orEmpty())
            disinfectBtn.check = isOnState(status.ozone.orEmpty())
            // Spray is a single field where 1, 2 and 3 mean up, down and all, so at most one of
            // the three buttons is checked; any other value clears all three.
            sprayUpBtn.check = "1".equals(status.spray.orEmpty(), false)
            sprayDownBtn.check = "2".equals(status.spray.orEmpty(), false)
            sprayAllBtn.check = "3".equals(status.spray.orEmpty(), false)
        } else {
            steamBtn.check = false
            fanBtn.check = false
            lightBtn.check = false
            colorLightBtn.check = false
            disinfectBtn.check = false
            sprayUpBtn.check = false
            sprayDownBtn.check = false
            sprayAllBtn.check = false
        }

        //工作时间
        val workTime = status.workTime?.toIntOrNull() ?: 5
        //蒸汽温度
        val steamTemp = status.steamTemp?.toIntOrNull() ?: 25

        if (workTimingMode) {
            //倒计时
            title1Tv.text =
                getString(R.string.device_control_steam_room_count_down_time, status.countDownTime.orEmpty())
            //工作时间
            title2Tv.text =
                getString(R.string.device_control_steam_room_work_time, status.workTime.orEmpty())

            // The bar is moved only when the reported value differs from the stored one, so a
            // repeated push does not reposition it.
            if (workTime != workTimeDelegate) {
                controlSeekBar.setProgress(valueToProgress(true, workTime))
            }
        } else {
            //环境温度
            title1Tv.text =
                getString(R.string.device_control_steam_room_nav_temp, status.envTemp.orEmpty())
            //蒸汽温度
            title2Tv.text =
                getString(R.string.device_control_steam_room_steam_temp, status.steamTemp.orEmpty())

            if (steamTemp != steamTempDelegate) {
                controlSeekBar.setProgress(valueToProgress(false, steamTemp))
            }
        }

        // Both values are stored after the branch in either mode. An out-of-range report, for
        // example a work time of 70, is rejected by the delegate and the previous value stays.
        steamTempDelegate = steamTemp
        workTimeDelegate = workTime
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            val color = ThemeManager.resolvePrimaryColor(requireActivity())

            tempIconIv.setImageTintList(ColorStateList.valueOf(color))

            switchBtn.setOnCheckedChangeListener { _, isChecked ->
                title1Tv.setTextColor(color)
                title2Tv.setTextColor(color)
                // In timing mode the second bar is dimmed and disabled; in either mode it just
                // mirrors the progress of controlSeekBar.
                showingSeekBar.alpha = if (isChecked) 0.5F else 1.0F
                showingSeekBar.isEnabled = !isChecked

                workTimingMode = isChecked

                if (workTimingMode) {
                    title1Tv.text =
                        getString(
                            R.string.device_control_steam_room_count_down_time,
                            binder.countDownTime
                        )
                    title2Tv.text =
                        getString(
                            R.string.device_control_steam_room_work_time,
                            binder.workTime
                        )

                    //修改进度值
                    controlSeekBar.setProgress(valueToProgress(true, workTimeDelegate))
                } else {
                    title1Tv.text =
                        getString(R.string.device_control_steam_room_nav_temp, binder.envTemp)
                    title2Tv.text =
                        getString(R.string.device_control_steam_room_steam_temp, binder.steamTemp)

                    //修改进度值
                    controlSeekBar.setProgress(valueToProgress(false, steamTempDelegate))
                }
            }

            controlSeekBar.setOnSeekArcChangeListener(object :
                ArcSeekBar.OnSeekArcChangeListener {
                // Releasing the bar is the only point where a seek bar value is sent. The command
                // name follows the current mode, and sendControlCommand drops the command with a
                // toast when the device is off.
                override fun onStopTrackingTouch() {
                    seekBarDragging = false

                    if (workTimingMode) {
                        workTimeDelegate = progressToValue(
                            true,
                            controlSeekBar.getProgress()
                        )
                        val value = workTimeDelegate.toString()
                        sendControlCommand("work_timing", value)
                    } else {
                        steamTempDelegate =
                            progressToValue(
                                false,
                                controlSeekBar.getProgress()
                            )
                        val value = steamTempDelegate.toString()
                        sendControlCommand("steam_temp", value)
                    }
                }

                override fun onStartTrackingTouch() {
                    seekBarDragging = true
                }

                // Outside a drag, a progress change only updates showingSeekBar. During a drag,
                // the stored value and the second title follow the finger without sending
                // anything.
                override fun onProgressChanged(progress: Int) {
                    showingSeekBar.setProgress(progress)

                    if (seekBarDragging) {
                        if (workTimingMode) {
                            workTimeDelegate = progressToValue(
                                true,
                                controlSeekBar.getProgress()
                            )
                            title2Tv.text = getString(
                                R.string.device_control_steam_room_work_time,
                                workTimeDelegate.toString()
                            )
                        } else {
                            steamTempDelegate =
                                progressToValue(
                                    false,
                                    controlSeekBar.getProgress()
                                )
                            title2Tv.text = getString(
                                R.string.device_control_steam_room_steam_temp,
                                steamTempDelegate.toString()
                            )
                        }
                    }
                }
            })


            powerBtn.clickWithTrigger {
                // Power goes straight to sendCommand, so it is the one control that works while
                // the device is off. It sends the opposite of the last reported power state.
                sendCommand("onoff", if (powerOn) "off" else "on")
            }
            sprayUpBtn.clickWithTrigger {
                // Tapping the spray direction that is already active sends 0; otherwise the code
                // for that direction is sent.
                sendControlCommand("spray", if (sprayUpBtn.check) "0" else "1")
            }
            sprayDownBtn.clickWithTrigger {
                sendControlCommand("spray", if (sprayDownBtn.check) "0" else "2")
            }
            sprayAllBtn.clickWithTrigger {
                sendControlCommand("spray", if (sprayAllBtn.check) "0" else "3")
            }
            steamBtn.clickWithTrigger {
                sendControlCommand("steam", if (steamBtn.check) "off" else "on")
            }
            fanBtn.clickWithTrigger {
                sendControlCommand("exhaust_fan", if (fanBtn.check) "off" else "on")
            }
            lightBtn.clickWithTrigger {
                sendControlCommand("lighting", if (lightBtn.check) "off" else "on")
            }

            colorLightBtn.clickWithTrigger {
                sendControlCommand("color_lamp", if (colorLightBtn.check) "off" else "on")
            }
            // Returning true consumes the long press, so it does not also count as a click.
            colorLightBtn.setOnLongClickListener {
                colorLightMenu.show()
                true
            }
            disinfectBtn.clickWithTrigger {
                sendControlCommand("ozone", if (disinfectBtn.check) "off" else "on")
            }
        }
    }

    private fun sendControlCommand(funcEn: String, value: String) {
        // Every function command is gated on the last reported power state, not on a fresh query.
        if (powerOn) {
            sendCommand(funcEn, value)
        } else {
            toast(R.string.device_control_steam_room_turn_on)
        }
    }

    // Maps a work time (5..60) or steam temperature (25..60) to seek bar progress 0..100
    private fun valueToProgress(timingMode: Boolean, value: Int): Int {
        // Worked example for steam: 32 degrees gives 100 * (32 - 25) / 35 = 20.
        val denominator = if (timingMode) 60 - 5 else 60 - 25
        return (100.0f * (value - if (timingMode) 5 else 25) / denominator).toInt()
    }

    // Maps seek bar progress 0..100 back to a work time or steam temperature
    private fun progressToValue(timingMode: Boolean, progress: Int): Int {
        val denominator = if (timingMode) 60 - 5 else 60 - 25
        // Inverse of valueToProgress: progress 20 gives 35 * 20 / 100 + 25 = 32. The result is
        // truncated toward zero by toInt.
        return (denominator * progress / 100.0f + if (timingMode) 5 else 25).toInt()
    }

    /**
     * Case-sensitive match against exactly "on"; an empty string, as produced from a null field,
     * reads as off.
     */
    private fun isOnState(value: String): Boolean = "on".equals(value, false)

    /**
     * Returning false from beforeChange makes the assignment a no-op. The initial value 25 matches
     * the fallback used for a missing steam temperature.
     */
    private class SteamTempDelegate : ObservableProperty<Int>(25) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: Int,
            newValue: Int
        ): Boolean = newValue in 25..60
    }

    private class WorkTimeDelegate : ObservableProperty<Int>(5) {
        override fun beforeChange(property: KProperty<*>, oldValue: Int, newValue: Int): Boolean =
            newValue in 5..60
    }

    private class BindingFactory : (Fragment) -> FragmentDeviceControlSteamRoomBinding {
        override fun invoke(fragment: Fragment): FragmentDeviceControlSteamRoomBinding {
            // Called lazily by the delegate, so the fragment's view must already exist.
            return FragmentDeviceControlSteamRoomBinding.bind(fragment.requireView())
        }
    }
}
