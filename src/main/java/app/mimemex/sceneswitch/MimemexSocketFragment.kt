/*
 * Shows a smart socket's header, live readings and three setting buttons, and sends control
 * commands through the shared view model. The base fragment passes device data in through
 * showDevice and updateDeviceState. updateDeviceState caches the three setting flags, and the
 * click handlers later read those flags to send the opposite value. Command results are collected
 * while the view lifecycle is at least CREATED: a failure shows a toast, and a success requests a
 * fresh device state.
 */
package app.mimemex.sceneswitch

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import app.ui.errorMessage
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlMimemexSocketBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MimemexSocketFragment : BaseDeviceFragment(R.layout.fragment_device_control_mimemex_socket),
    DeviceCallback {

    init {
        // Assigns this fragment to the inherited controller field during construction, before any
        // view exists.
        controller = this
    }


    /**
     * Binding goes through requireView, which throws when there is no view, so this is read only
     * while the fragment's view exists.
     */
    private val mViewBinding: FragmentDeviceControlMimemexSocketBinding by FragmentViewBindingDelegate { fragment: Fragment ->
        FragmentDeviceControlMimemexSocketBinding.bind(fragment.requireView())
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceIconIv.setImageResource(device.logo())
        mViewBinding.header.deviceNameTv.text = device.deviceName
        mViewBinding.header.deviceAreaTv.text = device.areaName(requireActivity())
    }

    /**
     * These hold the last known setting states and stay false until the first state update; each
     * setting button sends the opposite of its flag.
     */
    private var powerMemory = false
    private var indicatorSwitch = false
    private var childLock = false

    override fun updateDeviceState(deviceState: DeviceStateRecv) {


        // A missing or unparseable electric quantity is shown as 0.0; a raw "1500" is shown as
        // 1.5.
        val msg = """
      开关:${deviceState.status ?: "--"}
      每日用电量:${((deviceState.electricQuantity?.toFloatOrNull() ?: 0.0f) / 1000.0f)} kw/h
      电压:${deviceState.rmsVoltage ?: "--"} V
      功率:${deviceState.realTimePower ?: "--"} W
      电流:${deviceState.current ?: "--"} mA
      报警状态:${deviceState.alarmMask ?: "--"}
      """.trimIndent()
        mViewBinding.msgTv.text = msg



        // Only "01" in any letter case counts as on; null becomes the empty string and so counts
        // as off.
        powerMemory = "01".equals(deviceState.powerMemory ?: "", false)
        mViewBinding.powerMemoryBtn.text = if (powerMemory) "断电记忆/开" else "断电记忆/关"

        indicatorSwitch = "01".equals(deviceState.indicatorSwitch ?: "", false)
        mViewBinding.indicatorSwitchBtn.text = if (indicatorSwitch) "指示灯开关/开" else "指示灯开关/关"

        // Child lock also accepts a lowercase "on", which matches the on/off values its button
        // sends below.
        childLock = "01".equals(deviceState.childLock ?: "", false) or "on".equals(deviceState.childLock,false)
        mViewBinding.childLockBtn.text = if (childLock) "童锁/开" else "童锁/关"


        // A null status counts as off; "ON" and "on" both count as on.
        val isOn = deviceState.status?.equals("on",true)==true

        // When the device is off the icon is tinted grey; when it is on, the tint is cleared.
        mViewBinding.header.deviceIconIv.imageTintList =
            if (isOn) null else ColorStateList.valueOf(Color.GRAY)
        mViewBinding.switchBtn.isChecked = isOn
    }

    override fun getDetailView(): View = mViewBinding.detailBtn
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mViewBinding) {
            switchBtn.clickWithTrigger(800) {
                sendCommand("onoff", "toggle")
                mViewBinding.switchBtn.toggle()
            }
            powerMemoryBtn.clickWithTrigger {
                sendCommand(powerMemory, "power_memory")
            }
            indicatorSwitchBtn.clickWithTrigger {
                sendCommand(indicatorSwitch, "indicator_switch")
            }

            childLockBtn.clickWithTrigger {
                // Without a loaded device the click does nothing.
                val dev = device ?: return@clickWithTrigger
                // Child lock sends "on"/"off" rather than sendCommand's "00"/"01"; when childLock
                // is true it sends "off".
                viewModel.controlDevice(
                    hostId = dev.hostId,
                    deviceId = deviceId,
                    deviceType = dev.deviceType,
                    zoneId = dev.zoneId,
                    controlType = "child_lock",
                    controlValue = if (childLock) "off" else "on"
                )

            }


            // After a successful command the device state is queried again
            val resultFlow = viewModel.controlResults
            viewLifecycleOwner.lifecycle.coroutineScope.launch {
                // Collection runs while the view lifecycle is at least CREATED, so results are
                // still handled while the fragment is stopped, and collection ends when the view
                // is destroyed.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                    resultFlow.collect {
                        when (it) {
                            is Result.Failure -> {
                                toast(it.errorMessage())
                            }
                            is Result.Success -> {
                                // A success that arrives with no device loaded is ignored.
                                val dev = device ?: return@collect
                                viewModel.getDeviceState(
                                    dev.hostId,
                                    dev.deviceId,
                                    dev.deviceType,
                                    dev.zoneId
                                )
                            }
                            else -> Unit
                        }
                    }
                }
            }
        }
    }


    // Sends the opposite of the current state: "00" when on, "01" when off
    private fun sendCommand(status: Boolean, key: String) {
        // No command is sent when no device is loaded. For example, when status is true
        // (powerMemory on), this sends "00" to turn the setting off.
        val dev = device ?: return
        viewModel.controlDevice(
            hostId = dev.hostId,
            deviceId = deviceId,
            deviceType = dev.deviceType,
            zoneId = dev.zoneId,
            controlType = key,
            controlValue = if (status) "00" else "01"
        )
    }
}
