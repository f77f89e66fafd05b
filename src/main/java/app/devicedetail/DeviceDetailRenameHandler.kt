/*
 * Renames the current device from a text-input dialog. It captures the host id, device id and
 * communication mode from the activity and turns the entered text into a String. It then launches
 * renameDeviceAction in the view model's scope.
 */
package app.devicedetail

import androidx.lifecycle.viewModelScope
import app.devicesync.renameDeviceAction
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import kotlinx.coroutines.launch

internal class DeviceDetailRenameHandler(
    private val activity: DeviceDetailActivity
) : Function2<com.afollestad.materialdialogs.MaterialDialog, CharSequence, Unit> {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog, text: CharSequence) {
        val model = activity.viewModel
        val hostId = activity.mDevice.hostId
        val deviceId = activity.mDevice.deviceId
        // A null communication mode is passed on as an empty string.
        val communicationMode = activity.mDevice.communicationMode ?: ""
        // Read the entered text now, before the coroutine runs
        val newName = text.toString()
        model.viewModelScope.launch {
            renameDeviceAction(model, hostId, deviceId, communicationMode, newName)
        }
    }
}
