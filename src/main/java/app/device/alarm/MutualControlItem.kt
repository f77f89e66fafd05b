package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.dateCodeToInt
import com.alnonix.lmiotappv4.extensions.toast
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.detail.activity.DeviceBindActivity
import com.alnonix.lmiotappv4.ui.device.detail.activity.MutualControlActivity

/**
 * Detail panel of a switch: local (offline, bound on the devices, DeviceBindActivity flag 3) and
 * remote (gateway groups, MutualControlActivity) mutual control.
 */
class MutualControlItem(device: Device) : BaseDeviceFragment(device) {
    override fun buildItems(layout: LinearLayout) {
        createItemView().also {
            it.setText(R.string.device_switch_mutual_control_local)
            it.clickWithTrigger {
                // DeviceBindActivity offers flag-3 partners only from firmware dated 200827 on.
                if (device.dateCodeToInt() >= 200827) {
                    DeviceBindActivity.start(requireActivity(), device, 3)
                } else {
                    toast(R.string.device_function_helper_firmware_version_not_support_offline_mutual_control)
                }
            }
        }.also { layout.addView(it) }
        createItemView().also {
            it.setText(R.string.device_switch_mutual_control_remote)
            it.clickWithTrigger {
                MutualControlActivity.start(requireActivity(), device)
            }
        }.also { layout.addView(it) }
    }
}
