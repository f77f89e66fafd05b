/*
 * Adds two rows ahead of the base class's indicator row. The first opens the record screen for
 * this device, passing its host, id, combined type and name. The second opens the binding screen,
 * or shows a toast when the device's date code is too old for offline mutual control.
 */
package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity

class HistoryBindFragment(device: Device) : BaseDeviceFragment(device) {
    override fun buildItems(layout: LinearLayout) {
        createItemView().also {
            it.setText(R.string.device_function_helper_history)
            it.clickWithTrigger {
                RecordActivity.start(
                    requireActivity(),
                    2,
                    device.hostId,
                    device.deviceId,
                    device.combineType(),
                    device.deviceName
                )
            }
        }.also { layout.addView(it) }
        createItemView().also {
            it.setText(R.string.device_bind)
            it.clickWithTrigger {
                // Offline mutual control needs firmware dated 200902 or later
                val version = device.dateCode?.toIntOrNull() ?: 0
                if (version >= 200902) {
                    DeviceBindActivity.start(requireActivity(), device, 4)
                } else {
                    toast(R.string.device_function_helper_firmware_version_not_support_offline_mutual_control)
                }
            }
        }.also { layout.addView(it) }
    }
}
