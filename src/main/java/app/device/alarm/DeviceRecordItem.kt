/*
 * Adds one history row to the panel layout that buildItems receives. Because the class is open,
 * subclasses can override buildItems to change or extend it.
 */
package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity

/**
 * Detail panel with one row that opens the device's run records (record type 2).
 */
open class DeviceRecordItem(device: Device) : BaseDeviceFragment(device) {
    override fun buildItems(layout: LinearLayout) {
        createItemView().also {
            it.setText(R.string.device_function_helper_history)
            it.clickWithTrigger {
                // Type 2 asks the record screen for run records, where the lock panels pass 3. The
                // host, id, combined type and name identify the device.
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
    }
}
