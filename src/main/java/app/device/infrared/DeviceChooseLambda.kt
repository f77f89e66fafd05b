/*
 * Confirms removal of an infrared child: it shows the fragment's loading state, splits the child's
 * deviceId into two parts and asks the view model to remove it under its host.
 */
package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.model.Device

class DeviceChooseLambda(
    private val fragment: InfraredTransponderFragment,
    private val child: Device
) : Function1<InputDialog, Unit> {
    override fun invoke(inputDialog: InputDialog) {
        fragment.showLoading()
        // The deviceId needs at least one dash, and only the first two parts are used: "a-b-c"
        // gives id "a" and cId "b".
        val childId = child.deviceId.splitToSequence("-").toList()
        val id = childId[0]
        val cId = childId[1]
        fragment.infraredViewModel.removeChild(child.hostId, id, cId)
    }
}
