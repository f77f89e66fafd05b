/*
 * Shows a human-presence sensor's reported state and sends setting changes back to it.
 * updateDeviceState copies each incoming DeviceStateRecv into the views, animating the illuminance
 * gauge from its current position and caching the indicator state. The click handlers in
 * onViewCreated either send a command built from that cached state or open a numeric input dialog
 * whose callback gets the setting key and lower bound. Each result on viewModel.controlResults
 * raises a toast and then requests fresh device state.
 */
package app.devicecontrol

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.device.BaseDeviceFragment
import app.devicecontrol.jump.DeviceCallback
import app.ui.Result
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.databinding.FragmentDeviceControlHumanPresenceBinding
import com.alnonix.lmiotappv4.extensions.FragmentViewBindingDelegate
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv
import kotlinx.coroutines.launch
import com.afollestad.materialdialogs.ModalDialog as AlarmDialogCallback
import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import ui.dialog2.attachLifecycle

class HumanPresenceFragment : BaseDeviceFragment(R.layout.fragment_device_control_human_presence), DeviceCallback {

    private val bindingDelegate: FragmentViewBindingDelegate<Fragment, FragmentDeviceControlHumanPresenceBinding> =
        FragmentViewBindingDelegate { fragment: Fragment ->
            FragmentDeviceControlHumanPresenceBinding.bind(fragment.requireView())
        }

    val binding: FragmentDeviceControlHumanPresenceBinding by bindingDelegate

    private var sensitivity = "100"
    /**
     * Holds the indicator state from the last reported status, not the last command sent, so the
     * light toggle always asks for the opposite of what the device last reported.
     */
    private var lightOn = false
    private var variation = "100"

    init {
        // Runs during construction, so the controller is set before any lifecycle callback.
        controller = this
    }

    private var animator: ValueAnimator? = null

    override fun getDetailView(): View {
        return binding.header.settingsIv
    }

    override fun showDevice(device: Device) {
        binding.header.deviceNameTv.text = device.deviceName
    }

    @SuppressLint("SetTextI18n")
    override fun updateDeviceState(status: DeviceStateRecv) {
        val human = status
        val oldLightness = binding.humanPresenceView.progress.toFloat()
        // A missing lumin counts as 0; non-numeric text makes toFloat throw.
        val lightness: Float = (human.lumin ?: "0").toFloat()
        // Cancels any running animation first so two animators never write progress at once.
        animator?.cancel()
        // For example, a gauge at 40 with a reported lumin of "75" animates from 40f to 75f over
        // 300 ms.
        animator = ValueAnimator.ofFloat(oldLightness, lightness).apply {
            addUpdateListener {
                // Falls back to 0f if the animated value is not a Float.
                val value = it.animatedValue as? Float ?: 0f
                binding.humanPresenceView.progress = value
            }
            duration = 300
        }
        animator?.start()
        binding.valueTv.text = human.lumin ?: "0"
        sensitivity = human.sensitivity ?: "100"
        binding.sensitivityTv.text = sensitivity
        // Anything other than "01" counts as off.
        lightOn = human.indicatorSwitch.equals("01")
        binding.lightTv.text = if (lightOn) "开" else "关"
        variation = human.changeVal ?: "100"
        binding.variationTv.text = variation
        // A null status leaves the current image unchanged, and unknown codes show the same image
        // as "00".
        human.status?.let { status ->
            val drawable = when (status) {
                "00" -> R.drawable.ic_device_human_presence_state_none
                "01" -> R.drawable.ic_device_human_presence_state_move
                "02" -> R.drawable.ic_device_human_presence_state_life_fallow
                "03" -> R.drawable.ic_device_human_presence_state_exist
                else -> R.drawable.ic_device_human_presence_state_none
            }
            binding.workStateImageView.setImageResource(drawable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 显示灵敏度弹框
        binding.sensitivityLayout.clickWithTrigger {
            // The lower bound is 0 here and 10 for the variation dialog; the upper bound is fixed
            // at 100 in showInputDialog.
            showInputDialog(this, "灵敏度(％)", "sensitivity", 0)
        }
        // 发送开关指示灯指令
        binding.lightLayout.clickWithTrigger {
            sendCommand(this, "indicator_switch", if (lightOn) "00" else "01")
        }
        // 显示变化差值弹框
        binding.variationLayout.clickWithTrigger {
            showInputDialog(this, "变化差值(Lux)", "change_val", 10)
        }
        // 监听控制指令操作结果
        val valueChanged = viewModel.controlResults
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view lifecycle reaches CREATED and is cancelled
            // when it drops below.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                valueChanged.collect { result ->
                    when (result) {
                        is Result.Success -> toast(R.string.operation_success)
                        is Result.Failure -> toast(R.string.operation_failure)
                    }
                    // Requests a refresh after every result, success or failure; nothing is
                    // requested while device is null.
                    device?.run {
                        // 发送获取设备状态指令
                        viewModel.getDeviceState(hostId, deviceId, deviceType, zoneId)
                    }
                }
            }
        }
    }

    companion object {

        private fun showInputDialog(fragment: HumanPresenceFragment, title: String, key: String, minValue: Int) {
            // For example, title "变化差值(Lux)" with minValue 10 gives the message "变化差值(Lux)
            // (10-100)".
            val message = String.format("%s (%s-%s)", title, minValue, 100)
            InputDialog(fragment.requireActivity(), AlarmDialogCallback).run {
                attachLifecycle(fragment.viewLifecycleOwner)
                this.title(text = title)
                simpleInput(message, inputType = InputType.TYPE_CLASS_NUMBER, waitForPositiveButton = true,
                    allowEmpty = false, callback = NumberInputCallback(minValue, fragment, key))
                positiveButton(R.string.ok)
            }
        }

        private fun sendCommand(fragment: HumanPresenceFragment, key: String, value: String) {
            // Sends nothing when no device is set; deviceId comes from the fragment, while the
            // other arguments come from the device.
            fragment.device?.run {
                fragment.viewModel.controlDevice(hostId, fragment.deviceId, deviceType, zoneId, key, value)
            }
        }
    }
}
