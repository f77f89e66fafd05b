/*
 * A click handler that opens RecordActivity for one device, passing the literal 2, the device's
 * hostId and deviceId, its combineType value, and its name, using the context of the message
 * holder's content layout.
 */
package app.ui.adapter

import android.view.View
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.main.fragment.personal.RecordActivity

class RecordDeviceClickAction(
    private val holder: MsgHistoryAdapter.MsgHolder,
    private val device: Device
) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = holder.binding.contentLayout.context
        RecordActivity.start(
            context,
            2,
            device.hostId,
            device.deviceId,
            device.combineType(),
            device.deviceName
        )
    }
}
