/*
 * Runs when the dialog's action is confirmed. It reads the current device's host id, both area ids
 * and device id from the activity. It then launches removeFromAreaAction in the view model's
 * scope, passing AreaObjectType.device as the object kind.
 */
package app.devicedetail

import androidx.lifecycle.viewModelScope
import app.devicesync.removeFromAreaAction
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import com.taltatro.mqtt.sdk.constant.AreaObjectType
import kotlinx.coroutines.launch

internal class DeviceDetailAreaSyncHandler(
    private val activity: DeviceDetailActivity
) : Function1<com.afollestad.materialdialogs.MaterialDialog, Unit> {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        val model = activity.viewModel
        val hostId = activity.mDevice.hostId
        // A null area id becomes an empty string, so removeFromAreaAction gets non-null ids here.
        val secondaryAreaId = activity.mDevice.secondaryAreaId ?: ""
        val primaryAreaId = activity.mDevice.primaryAreaId ?: ""
        val deviceId = activity.mDevice.deviceId
        model.viewModelScope.launch {
            removeFromAreaAction(
                model, hostId, secondaryAreaId, primaryAreaId, AreaObjectType.device, deviceId
            )
        }
    }
}
