/*
 * Displays and controls one multi-key switch device: a header, a text summary of its last reported
 * state, and buttons for its settings. updateDeviceState refreshes the text, four boolean flags
 * and the button labels from incoming state. Button clicks read those flags and send the opposite
 * value through the shared view model via sendSwitchCommand. A collector on the view model's
 * control results shows failures as toasts. On success it requests the device state again, so the
 * flags and labels catch up with the command. Because the flags start false, a settings press
 * before any state arrives sends "01".
 */
package app.mimemex.sceneswitch

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlMimemexSwitchBinding
import com.alnonix.lmiotappv4.extensions.areaName
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import app.ui.errorMessage
import com.alnonix.lmiotappv4.extensions.logo
import com.alnonix.lmiotappv4.extensions.switchState
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch

class MimemexSwitchFragment :
    BaseDeviceFragment(R.layout.fragment_device_control_mimemex_switch), DeviceCallback {

    /**
     * Binds lazily against requireView(), so it must only be read once the view exists, as in
     * showDevice, updateDeviceState and onViewCreated.
     */
    val mViewBinding: FragmentDeviceControlMimemexSwitchBinding by FragmentViewBindingDelegate { fragment ->
        FragmentDeviceControlMimemexSwitchBinding.bind(fragment.requireView())
    }

    init {
        controller = this
    }

    override fun showDevice(device: Device) {
        mViewBinding.header.deviceIconIv.setImageResource(device.logo())
        mViewBinding.header.deviceNameTv.text = device.deviceName
        mViewBinding.header.deviceAreaTv.text = device.areaName(requireActivity())
    }

    /**
     * These four flags mirror the last reported settings and are written only by
     * updateDeviceState; the click handlers read them to pick the value to send.
     */
    var powerMemoryOn = false
    var indicatorSwitchOn = false
    var indicatorReverseOn = false
    var onOffModeOn = false

    override fun updateDeviceState(status: DeviceStateRecv) {
        // Codes "01" to "08" map to a key number and click kind; any other code is shown as it
        // stands, and a null status becomes an empty string.
        val lastEffect = when (status.status ?: "") {
            "01" -> "按键1 单击"
            "02" -> "按键2 单击"
            "03" -> "按键3 单击"
            "04" -> "按键4 单击"
            "05" -> "按键1 双击"
            "06" -> "按键2 双击"
            "07" -> "按键3 双击"
            "08" -> "按键4 双击"
            else -> status.status ?: ""
        }
        // Energy is divided by 1000, so "2500" shows as 2.5 and a missing or non-numeric value
        // shows as 0.0; trimIndent strips the shared leading indentation of the block.
        val msg = """
            开关:${status.onOrOff ?: "--"}
            每日用电量:${(status.electricQuantity?.toFloatOrNull() ?: 0F) / 1000F} kw/h
            电压:${status.rmsVoltage ?: "--"} V
            功率:${status.power ?: "--"} W
            电流:${status.current ?: "--"} mA
            status:${status.status ?: "--"}
            报警状态:${status.alarmMask ?: "--"}
            上一次点击效果:${lastEffect}           
        """.trimIndent()
        mViewBinding.msgTv.text = msg

        // Only an exact "01" counts as on; null, "00" or any other value leaves the flag false,
        // and the same rule sets the three flags below.
        powerMemoryOn = "01".equals(status.powerMemory ?: "", false)
        mViewBinding.powerMemoryBtn.text =
            if (powerMemoryOn) "断电记忆/开" else "断电记忆/关"

        indicatorSwitchOn = "01".equals(status.indicatorSwitch ?: "", false)
        mViewBinding.indicatorSwitchBtn.text =
            if (indicatorSwitchOn) "指示灯开关/开" else "指示灯开关/关"

        indicatorReverseOn = "01".equals(status.indicatorReverse ?: "", false)
        mViewBinding.indicatorReverseBtn.text =
            if (indicatorReverseOn) "指示灯反转/开" else "指示灯反转/关"

        onOffModeOn = "01".equals(status.isOnOffMode ?: "", false)
        mViewBinding.isOnOffModeBtn.text =
            if (onOffModeOn) "开关模式" else "情景模式"

        val switchState = status.switchState()
        // A grey tint marks the device icon as off, while a null tint shows the icon in its own
        // colours.
        mViewBinding.header.deviceIconIv.imageTintList = if (switchState) {
            null
        } else {
            ColorStateList.valueOf(Color.GRAY)
        }
        mViewBinding.switchBtn.isChecked = switchState
    }

    override fun getDetailView(): View {
        return mViewBinding.detailBtn
    }

    companion object {
        // Sends the inverse of the current state: "00" when on, "01" when off
        fun sendSwitchCommand(fragment: MimemexSwitchFragment, flag: Boolean, command: String) {
            // Does nothing while the fragment has no device.
            fragment.device?.let { device ->
                val key = command
                // For example, with indicatorSwitchOn true a press sends indicator_switch with
                // "00".
                val value = if (flag) "00" else "01"
                fragment.viewModel.controlDevice(
                    hostId = device.hostId,
                    deviceId = fragment.deviceId,
                    deviceType = device.deviceType,
                    zoneId = device.zoneId,
                    controlType = key,
                    controlValue = value
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The switch is flipped locally right after the toggle command is sent; the next
        // updateDeviceState call sets isChecked from the reported state, replacing that local
        // flip.
        mViewBinding.switchBtn.clickWithTrigger(800) {
            sendCommand("onoff", "toggle")
            mViewBinding.switchBtn.toggle()
        }

        mViewBinding.powerMemoryBtn.clickWithTrigger {
            sendSwitchCommand(this, powerMemoryOn, "power_memory")
        }

        mViewBinding.indicatorSwitchBtn.clickWithTrigger {
            sendSwitchCommand(this, indicatorSwitchOn, "indicator_switch")
        }

        mViewBinding.indicatorReverseBtn.clickWithTrigger {
            sendSwitchCommand(this, indicatorReverseOn, "indicator_reverse")
        }

        mViewBinding.isOnOffModeBtn.clickWithTrigger {
            sendSwitchCommand(this, onOffModeOn, "is_onoff_mode")
        }

        // After a control command succeeds, query the device status again
        val controlResult = viewModel.controlResults
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection runs while the view lifecycle is at least CREATED and is cancelled when
            // it drops below, so it ends with the view.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                controlResult.collect { result ->
                    when (result) {
                        is Result.Failure -> {
                            toast(result.errorMessage())
                        }
                        is Result.Success -> {
                            device?.let {
                                // Re-querying after each successful command is what brings the
                                // text, flags and button labels up to date with the change.
                                viewModel.getDeviceState(it.hostId, it.deviceId, it.deviceType, it.zoneId)
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }
}
