/*
 * Receives the text entered in a rename dialog, splits the child's deviceId into two parts and
 * passes them with the host and the new name to the view model.
 */
package app.device.infrared

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.model.Device

class DeviceInputLambda(
    private val child: Device,
    private val fragment: InfraredTransponderFragment
) : Function2<InputDialog, CharSequence, Unit> {
    override fun invoke(_dialog: InputDialog, text: CharSequence) {
        // The deviceId needs at least one dash: "7-2" gives id "7" and cId "2", and any later
        // parts are ignored.
        val childId = child.deviceId.splitToSequence("-").toList()
        val id = childId[0]
        val cId = childId[1]
        fragment.infraredViewModel.renameChild(child.hostId, id, cId, text.toString())
    }
}
