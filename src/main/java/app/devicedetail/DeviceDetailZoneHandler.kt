/*
 * On dialog confirmation, launches rebootDeviceAction in the view model's scope with the current
 * device's host id, device id, type and zone. These values are read from the activity before the
 * coroutine starts.
 */
package app.devicedetail

import androidx.lifecycle.viewModelScope
import app.devicesync.rebootDeviceAction
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import kotlinx.coroutines.launch

internal class DeviceDetailZoneHandler(
    private val activity: DeviceDetailActivity
) : Function1<com.afollestad.materialdialogs.MaterialDialog, Unit> {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        val model = activity.viewModel
        val hostId = activity.mDevice.hostId
        val deviceId = activity.mDevice.deviceId
        val deviceType = activity.mDevice.deviceType
        val zoneId = activity.mDevice.zoneId
        // The work is tied to viewModelScope, so it is cancelled when the view model is cleared,
        // not when the dialog closes.
        model.viewModelScope.launch {
            rebootDeviceAction(model, hostId, deviceId, deviceType, zoneId)
        }
    }
}
