/*
 * Device panel that adds no item rows to the layout.
 */
package app.device.alarm

import android.widget.LinearLayout
import com.alnonix.lmiotappv4.model.Device

internal class BlankPanel(device: Device) : BaseDeviceFragment(device) {
    override fun buildItems(layout: LinearLayout) {

    }
}
