/*
 * Adds two rows, in this order, to the panel layout that buildItems receives: the password list
 * first, then the history row. Each row is a fresh item view with its own click handler.
 */
package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixPasswordListActivity
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity

/**
 * Detail panel of a JD zigbee lock: its password list and its unlock records (record type 3).
 */
class GalriRixControlItem(device: Device) : BaseDeviceFragment(device) {
    override fun buildItems(layout: LinearLayout) {
        createItemView().also {
            it.setText(R.string.device_control_jd_lock_control_pwd_list)
            it.clickWithTrigger {
                // Only the device id is passed; the record screen below also needs host, combined
                // type and name.
                GalriRixPasswordListActivity.start(requireActivity(), device.deviceId)
            }
        }.also { layout.addView(it) }
        createItemView().also {
            it.setText(R.string.device_function_helper_history)
            it.clickWithTrigger {
                // Type 3 asks for unlock records, the same as the zigbee door lock panel.
                RecordActivity.start(
                    requireActivity(),
                    3,
                    device.hostId,
                    device.deviceId,
                    device.combineType(),
                    device.deviceName
                )
            }
        }.also { layout.addView(it) }
    }
}
