/*
 * Dialog callback that drops one device from the stored comma-separated id string, saves the
 * result and reloads the device list.
 */
package app.galririx

import com.afollestad.materialdialogs.MaterialDialog as InputDialog
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.control.fragment.galririx.GalriRixListActivity

class RemoveDeviceOnResult(
    private val activity: GalriRixListActivity,
    private val device: Device
) : (InputDialog) -> Unit {

    override fun invoke(it: InputDialog) {
        // Every "id," substring is removed. For example, ids "12,34," with device 34 give "12,".
        val devices = activity.viewModel.getDeviceIds().replace("${device.deviceId},", "")
        activity.viewModel.saveDeviceIds(devices)
        activity.loadDevices()
    }

}
