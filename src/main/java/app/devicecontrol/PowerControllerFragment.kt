/*
 * Shows a power controller device and relays its controls. showDevice fills the header, and each
 * updateDeviceState call copies the reported on/off, temperature and leakage-alarm state into the
 * views and into isPowerOn. Button clicks send on/off and alarm commands through the inherited
 * sendCommand. onResume clears an alarm once when the opening arguments ask for it. Every view
 * access goes through viewBinding.
 */
package app.devicecontrol

import androidx.fragment.app.Fragment
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDevicePowerControllerSwitchBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.gone
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.visible
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PowerControllerFragment : BaseDeviceFragment(R.layout.fragment_device_power_controller_switch),
    DeviceCallback {

    init {
        // Runs at construction, before any lifecycle callback, so the inherited controller
        // property already points at this fragment.
        controller = this
    }

    private val viewBindingDelegate: FragmentViewBindingDelegate<Fragment, FragmentDevicePowerControllerSwitchBinding> =
        FragmentViewBindingDelegate(
            PowerBindingFactory()
        )
    /**
     * Built by PowerBindingFactory, which binds to requireView, so it needs the fragment's view to
     * exist.
     */
    val viewBinding by viewBindingDelegate

    override fun showDevice(device: Device) {
        viewBinding.header.deviceIconIv.setImageResource(device.logo())
        viewBinding.header.deviceNameTv.text = device.deviceName
        viewBinding.header.deviceAreaTv.text = device.areaName(requireActivity())
    }

    override fun updateDeviceState(status: DeviceStateRecv) {
        isPowerOn = status.switchState()
        // A null tint shows the icon in its own colours while on; when off it is greyed.
        viewBinding.header.deviceIconIv.imageTintList = if (isPowerOn) null else {
            ColorStateList.valueOf(Color.GRAY)
        }
        viewBinding.switchBtn.isChecked = isPowerOn
        viewBinding.msgTv.text = getString(
            R.string.device_control_power_controller_temp,
            status.settingTemp ?: "--"
        )

        // When electricLeakage is absent, msgTv is hidden as well, so the temperature text only
        // shows for devices that report leakage.
        status.electricLeakage?.let {
            viewBinding.msgTv.visible()
            viewBinding.alarmSwitchBtn.visible()
            // The match is case-sensitive: "alarm-on" checks and enables the alarm switch, while
            // "ALARM-ON" or "alarm-off" leaves it unchecked and disabled, so it can only be
            // clicked while an alarm is active.
            viewBinding.alarmSwitchBtn.isChecked = "alarm-on".equals(it, false)
            viewBinding.alarmSwitchBtn.isEnabled = "alarm-on".equals(it, false)
            viewBinding.alarmSwitchLabel.visible()
        } ?: kotlin.run {
            viewBinding.msgTv.gone()
            viewBinding.alarmSwitchBtn.gone()
            viewBinding.alarmSwitchLabel.gone()
        }
    }

    override fun getDetailView(): View = viewBinding.detailBtn
    /**
     * Stays false until the first updateDeviceState call.
     */
    var isPowerOn: Boolean = false

    override fun onResume() {
        super.onResume()
        // Clears a pending leakage alarm once, a second after the screen is shown.
        lifecycleScope.launch {
            // Read before the delay; clearing the flag afterwards stops later resumes from sending
            // alarm-off again.
            val eliminateAlarm =
                arguments?.getBoolean("EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM", false) ?: false
            delay(1000L)
            if (eliminateAlarm) {
                sendCommand("electric_leakage", "alarm-off")
                arguments?.putBoolean("EXTRA_POWER_CONTROLLER_ELIMINATE_ALARM", false)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.switchBtn.clickWithTrigger {
            sendCommand("onoff", "toggle")
            // Flips the switch locally at once; the next updateDeviceState overwrites it with the
            // reported state.
            viewBinding.switchBtn.toggle()
        }
        viewBinding.alarmSwitchBtn.clickWithTrigger {
            sendCommand("electric_leakage", "alarm-off")
        }
    }

    private class PowerBindingFactory :
        (androidx.fragment.app.Fragment) -> FragmentDevicePowerControllerSwitchBinding {
        override fun invoke(fragment: androidx.fragment.app.Fragment): FragmentDevicePowerControllerSwitchBinding {
            return FragmentDevicePowerControllerSwitchBinding.bind(fragment.requireView())
        }
    }
}
