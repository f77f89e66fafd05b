package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.model.Device

/**
 * Detail panel for device settings: subclasses add their setting rows.
 */
open class DeviceSettingItem(device: Device) : BaseDeviceFragment(device) {
    override fun buildItems(layout: LinearLayout) {
    }
}
