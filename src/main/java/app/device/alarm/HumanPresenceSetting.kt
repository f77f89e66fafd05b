/*
 * Shows two settings rows for a presence sensor: a delay time picked from a fixed list and a lock
 * time typed in. Each row opens a modal dialog whose choice goes straight to
 * viewModel.controlDevice with key "delay_time" or "lock_time", and nothing is stored locally.
 * onStatusReceived rewrites both row labels from the reported state, so the shown values only
 * change once the device reports back.
 */
package app.device.alarm

import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.list.listItems
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.simpleInput
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.extensions.unsafeLazy
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceStateRecv

internal class HumanPresenceSetting(device: Device) : DeviceSettingItem(device) {
    companion object {
        private const val DEFAULT_ZERO = "0"
    }

    /**
     * Row views are created on first access; the lazy holders must be declared before the
     * delegated properties at the end of the class, because "by" reads them when those properties
     * are initialised.
     */
    private val delayTimeLazy = unsafeLazy { createItemView() }

    private val lockTimeLazy = unsafeLazy { createItemView() }

    override fun onStatusReceived(recv: DeviceStateRecv) {
        // A null or empty reported value is shown as "0" rather than left blank.
        val delayTime = recv.delayTime.let {
            if (it.isNullOrEmpty()) DEFAULT_ZERO else it
        }
        val lockTime = recv.lockTime.let {
            if (it.isNullOrEmpty()) DEFAULT_ZERO else it
        }
        delayTimeView.text =
                getString(R.string.device_human_presence_change_duration_with_value, delayTime)
        lockTimeView.text =
                getString(R.string.device_human_presence_lock_time_with_value, lockTime)
    }

    override fun buildItems(layout: LinearLayout) {
        delayTimeView.clickWithTrigger { _ ->
            MaterialDialog(requireActivity(), ModalDialog).apply {
                title(R.string.device_human_presence_change_duration)
                // The tapped entry is sent unchanged as the value, e.g. choosing "120" sends
                // "120"; there is no further check here.
                listItems(items = listOf("30", "60", "120", "180", "300", "600", "1200")) { _, _, item ->
                    viewModel.controlDevice(
                        hostId = device.hostId,
                        deviceId = device.deviceId,
                        deviceType = device.deviceType,
                        zoneId = device.zoneId,
                        controlKey = "delay_time",
                        controlValue = item.toString()
                    )
                }
                positiveButton()
                negativeButton()
            }.show()
        }
        lockTimeView.clickWithTrigger { _ ->
            MaterialDialog(requireActivity(), ModalDialog).apply {
                title(R.string.device_human_presence_lockTime)
                simpleInput(hint = "0-120", inputType = EditorInfo.TYPE_CLASS_NUMBER) { _, input ->
                    val inputText = input.toString().toIntOrNull() ?: -1
                    if (inputText > 120 || inputText < 0) {
                        toast(R.string.device_switch_light_color_change_duration_input)
                        return@simpleInput
                    }
                    viewModel.controlDevice(
                        hostId = device.hostId,
                        deviceId = device.deviceId,
                        deviceType = device.deviceType,
                        zoneId = device.zoneId,
                        controlKey = "lock_time",
                        controlValue = input.toString()
                    )
                }
                positiveButton()
                negativeButton()
            }.show()
        }
        layout.addView(delayTimeView)
        layout.addView(lockTimeView)
    }

    private val delayTimeView by delayTimeLazy

    private val lockTimeView by lockTimeLazy

}
