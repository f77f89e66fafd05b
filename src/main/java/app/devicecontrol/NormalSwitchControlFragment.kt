/*
 * Shows a switch device's header and on/off state, and toggles the device. updateDeviceState maps
 * the reported onOrOff (or status) string both to isOn and to a message text. The switch button
 * sends the opposite of isOn and flips its checked state locally.
 */
package app.devicecontrol

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlNormalSwitchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

/**
 * 普通控制
 */
class NormalSwitchControlFragment : BaseDeviceFragment(R.layout.fragment_device_control_normal_switch), DeviceCallback {

    private val mViewBinding: FragmentDeviceControlNormalSwitchBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlNormalSwitchBinding.bind(fragment.requireView())
    }

    /**
     * Stays false until the first state update, so an early tap sends "on".
     */
    private var isOn = false

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.apply {
            deviceIconIv.setImageResource(device.logo())
            deviceNameTv.text = device.deviceName
            deviceAreaTv.text = device.areaName(requireActivity())
        }
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        val warnMode = status.warnMode
        // Falls back from onOrOff to status and then to "", and the empty string lands in the off
        // branches below.
        val onOrOff = status.onOrOff ?: status.status ?: ""
        // The alarm sub-states also count as on. For example, "siren" checks the switch and shows
        // the siren message, while any unknown value shows device_off.
        isOn = when (onOrOff) {
            "on", "strobe-siren", "strobe", "demolish", "siren" -> {
                true
            }
            else -> {
                false
            }
        }
        mViewBinding.switchBtn.isChecked = isOn
        mViewBinding.msgTv.text = when (onOrOff) {
            "on" -> {
                getString(R.string.device_control_sound_light_alarm_on)
            }
            "strobe-siren" -> {
                getString(R.string.device_control_sound_light_alarm_strobe_siren)
            }
            "strobe" -> {
                getString(R.string.device_control_sound_light_alarm_strobe)
            }
            "demolish" -> {
                getString(R.string.device_control_sound_light_alarm_demolish)
            }
            "siren" -> {
                getString(R.string.device_control_sound_light_alarm_siren)
            }
            else -> {
                getString(R.string.device_off)
            }
        }
    }

    override fun getDetailView(): View = mViewBinding.detailBtn

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the status message shown, since updateDeviceState writes into msgTv.
        mViewBinding.msgTv.visibility = View.VISIBLE
        // The switch is toggled locally right after sending. The next updateDeviceState sets
        // isChecked again from the reported state, which corrects it if the command did not take
        // effect.
        mViewBinding.switchBtn.clickWithTrigger(800L) {
            sendCommand("onoff", if (isOn) "off" else "on")
            mViewBinding.switchBtn.toggle()
        }
    }

}
