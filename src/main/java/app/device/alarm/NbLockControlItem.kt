/*
 * Adds one history row to the panel's layout; tapping it opens RecordActivity for record type 4
 * with the device's host id, device id, combined type and name.
 */
package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.clickWithTrigger
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity

/**
 * Detail panel of an NB-IoT lock: its records with user labels (record type 4).
 */
class NbLockControlItem(device: Device) : BaseDeviceFragment(device) {
    /**
     * The row is labelled and given its click handler before it is added to the layout.
     */
    override fun buildItems(layout: LinearLayout) {
        createItemView().also {
            it.setText(R.string.device_function_helper_history)
            it.clickWithTrigger {
                RecordActivity.start(
                    requireActivity(),
                    4,
                    device.hostId,
                    device.deviceId,
                    device.combineType(),
                    device.deviceName
                )
            }
        }.also { layout.addView(it) }
    }
}
