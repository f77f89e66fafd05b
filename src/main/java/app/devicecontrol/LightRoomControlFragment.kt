/*
 * Shows and drives a room light device that has a power switch, five on/off functions and one arc
 * seek bar. The seek bar sets either a work time or an infrared temperature, chosen by
 * countDownMode. Device reports arrive through updateDeviceState, which refreshes the buttons, the
 * titles and the seek bar. User input in onViewCreated goes out through sendCommand as key/value
 * strings. Function commands and seek bar commands are only sent while the last report said the
 * device is on; otherwise a toast asks the user to turn it on.
 */
package app.devicecontrol

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlLightRoomBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.utils.ThemeManager
import com.alnonix.lmiotappv4.widget.ArcSeekBar
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import app.devicecontrol.jump.DeviceCallback
import app.ui.adapter.SwitchCheckedListener
import kotlin.properties.Delegates

class LightRoomControlFragment : BaseDeviceFragment(R.layout.fragment_device_control_light_room), DeviceCallback {
    private val mViewBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlLightRoomBinding.bind(fragment.requireView())
    }
    /**
     * Built on first use, from the color light button's long press, and anchored to that button.
     * The eight items have ids 1 to 8 and orders 0 to 7, with auto as the last item.
     */
    val colorMenu by unsafeLazy {
        PopupMenu(requireActivity(), mViewBinding.colorLightBtn).apply {
            menu.apply {
                add(0, 1, 0, R.string.device_control_light_room_function_color_light_white)
                add(0, 2, 1, R.string.device_control_light_room_function_color_light_red)
                add(0, 3, 2, R.string.device_control_light_room_function_color_light_green)
                add(0, 4, 3, R.string.device_control_light_room_function_color_light_blue)
                add(0, 5, 4, R.string.device_control_light_room_function_color_light_yellow)
                add(0, 6, 5, R.string.device_control_light_room_function_color_light_orange)
                add(0, 7, 6, R.string.device_control_light_room_function_color_light_purple)
                add(0, 8, 7, R.string.device_control_light_room_function_color_light_auto)
            }
            setOnMenuItemClickListener(FanMenuItemClickListener(this@LightRoomControlFragment, 1))
        }
    }

    /**
     * vetoable rejects an assignment outside 5..60 and keeps the old value, so a reported work
     * time of 70 leaves mWorkTime unchanged.
     */
    private var mWorkTime by Delegates.vetoable(5) { _, _, value ->
        value in 5 until 61
    }

    /**
     * Same guard for the temperature, range 25..60.
     */
    private var mInfraredTemp by Delegates.vetoable(25) { _, _, value ->
        value in 25 until 61
    }

    var countDownMode = false
    @JvmField var powerOn = false
    /**
     * True only between the start and end of a touch drag on the seek bar, so onProgressChanged
     * can tell user drags from progress set by code.
     */
    private var seekDragging = false

    init {
        // Registers this fragment as the inherited controller.
        controller = this
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceNameTv.text = device.deviceName
    }

    /**
     * Missing or unparsable fields fall back to off, work time 5 and temperature 25.
     */
    override fun updateDeviceState(status: DeviceStateRecv) {
        mViewBinding.apply {
            powerOn = (status.onOrOff ?: "").isOn()
            powerBtn.isSelected = powerOn

            // While the device is off, all five function buttons show unchecked, whatever the
            // report says.
            if (powerOn) {
                infraredBtn.setCheck((status.infrared ?: "").isOn())
                fanBtn.setCheck((status.exhaustFan ?: "").isOn())
                lightBtn.setCheck((status.lighting ?: "").isOn())
                colorLightBtn.setCheck((status.colorLamp ?: "").isOn())
                disinfectBtn.setCheck((status.anion ?: "").isOn())
            } else {
                infraredBtn.setCheck(false)
                fanBtn.setCheck(false)
                lightBtn.setCheck(false)
                colorLightBtn.setCheck(false)
                disinfectBtn.setCheck(false)
            }
        }

        val wt = status.workTime?.toIntOrNull() ?: 5
        val it = status.infraredTemp?.toIntOrNull() ?: 25

        if (countDownMode) {
            // The titles show the raw reported strings, so a missing field shows as empty text
            // rather than the default number.
            mViewBinding.title1Tv.text =
                    getString(R.string.device_control_light_room_count_down_time, status.countDownTime ?: "")
            mViewBinding.title2Tv.text =
                    getString(R.string.device_control_light_room_work_time, status.workTime ?: "")
            // The seek bar only moves when the reported value differs from the stored one. For
            // example, a reported work time of 60 sets progress to 100.
            if (wt != mWorkTime) {
                mViewBinding.controlSeekBar.progress = valueToProgress(true, wt)
            }
        } else {
            mViewBinding.title1Tv.text =
                    getString(R.string.device_control_light_room_nav_temp, status.realtimeTemp ?: "")
            mViewBinding.title2Tv.text =
                    getString(R.string.device_control_light_room_setting_temp, status.infraredTemp ?: "")
            if (it != mInfraredTemp) {
                mViewBinding.controlSeekBar.progress = valueToProgress(false, it)
            }
        }

        // The stored values are updated after the comparisons above, so they hold the last
        // accepted report for the next call.
        mWorkTime = wt
        mInfraredTemp = it
    }

    override fun getDetailView(): View = mViewBinding.header.settingsIv

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mViewBinding.apply {
            val primaryColor = ThemeManager.resolvePrimaryColor(requireActivity())
            tempIconIv.imageTintList = ColorStateList.valueOf(primaryColor)

            switchBtn.setOnCheckedChangeListener(
                    SwitchCheckedListener(this, primaryColor, this@LightRoomControlFragment, 1)
            )

            controlSeekBar.setOnSeekArcChangeListener(object : ArcSeekBar.OnSeekArcChangeListener {
                override fun onStartTrackingTouch() {
                    seekDragging = true
                }

                // Converts the final position into a value and sends it once per drag. In
                // countdown mode, progress 50 gives work time 32.
                override fun onStopTrackingTouch() {
                    seekDragging = false
                    if (countDownMode) {
                        mWorkTime = progressToValue(true, controlSeekBar.progress)
                        if (powerOn) {
                            sendCommand("work_timing", mWorkTime.toString())
                        } else {
                            toast(R.string.device_control_light_room_turn_on)
                        }
                    } else {
                        mInfraredTemp = progressToValue(false, controlSeekBar.progress)
                        if (powerOn) {
                            sendCommand("infrared_temp", mInfraredTemp.toString())
                        } else {
                            toast(R.string.device_control_light_room_turn_on)
                        }
                    }
                }

                // The second seek bar copies every progress change. Values and the second title
                // are only rewritten during a user drag.
                override fun onProgressChanged(progress: Int) {
                    showingSeekBar.progress = progress
                    if (seekDragging) {
                        if (countDownMode) {
                            mWorkTime = progressToValue(true, controlSeekBar.progress)
                            title2Tv.text = getString(
                                    R.string.device_control_light_room_work_time,
                                    mWorkTime.toString()
                            )
                        } else {
                            mInfraredTemp = progressToValue(false, controlSeekBar.progress)
                            title2Tv.text =
                                    getString(
                                            R.string.device_control_light_room_setting_temp,
                                            mInfraredTemp.toString()
                                    )
                        }
                    }
                }
            })

            // Not gated on power, because this button is how the device gets turned on; the
            // direction comes from the last reported state.
            powerBtn.clickWithTrigger {
                sendCommand("onoff", if (powerOn) "off" else "on")
            }

            // Each function button sends the opposite of its shown state. The button itself
            // changes only when the next device report arrives.
            infraredBtn.clickWithTrigger {
                sendOrToast("infrared", if (infraredBtn.checked) "off" else "on")
            }

            fanBtn.clickWithTrigger {
                sendOrToast("exhaust_fan", if (fanBtn.checked) "off" else "on")
            }

            lightBtn.clickWithTrigger {
                sendOrToast("lighting", if (lightBtn.checked) "off" else "on")
            }

            colorLightBtn.clickWithTrigger {
                sendOrToast("color_lamp", if (colorLightBtn.checked) "off" else "on")
            }

            // Returning true consumes the long press, so it does not also count as a click.
            colorLightBtn.setOnLongClickListener {
                colorMenu.show()
                true
            }

            disinfectBtn.clickWithTrigger {
                sendOrToast("anion", if (disinfectBtn.checked) "off" else "on")
            }
        }
    }

    /**
     * Shared gate for function commands: send only while the last report said the device is on.
     */
    private fun sendOrToast(key: String, value: String) {
        if (powerOn) {
            sendCommand(key, value)
        } else {
            toast(R.string.device_control_light_room_turn_on)
        }
    }

    // Seek bar progress 0..100 maps to work time 5..60 or temperature 25..60.
    private fun valueToProgress(countDown: Boolean, value: Int): Int = if (countDown) {
        ((value - 5) * 100.0f / 55).toInt()
    } else {
        ((value - 25) * 100.0f / 35).toInt()
    }

    /**
     * The result is truncated toward zero. In temperature mode, progress 50 gives 25 + 17.5, which
     * is stored as 42.
     */
    private fun progressToValue(countDown: Boolean, progress: Int): Int = if (countDown) {
        (5 + (progress * 55) / 100.0f).toInt()
    } else {
        (25 + (progress * 35) / 100.0f).toInt()
    }

    /**
     * The match is exact and case-sensitive, so "ON" or an empty string counts as off.
     */
    private fun String.isOn() = "on".equals(this, false)
}
