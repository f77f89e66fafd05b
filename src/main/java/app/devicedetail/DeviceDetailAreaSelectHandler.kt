/*
 * Handles a pick from a list dialog: takes the area at the chosen index from the activity's
 * mAreaList and launches setDeviceArea in the view model's scope with the current device's host
 * id, device id and name.
 */
package app.devicedetail

import androidx.lifecycle.viewModelScope
import app.devicesync.setDeviceArea
import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity
import kotlinx.coroutines.launch

internal class DeviceDetailAreaSelectHandler(
    private val activity: DeviceDetailActivity
) : Function3<com.afollestad.materialdialogs.MaterialDialog, Int, CharSequence, Unit> {
    override fun invoke(dialog: com.afollestad.materialdialogs.MaterialDialog, index: Int, text: CharSequence) {
        // The dialog's index is used directly, so the dialog's items must follow the same order as
        // mAreaList.
        val area = activity.mAreaList[index]
        val model = activity.viewModel
        val hostId = activity.mDevice.hostId
        val deviceId = activity.mDevice.deviceId
        val deviceName = activity.mDevice.deviceName
        model.viewModelScope.launch {
            setDeviceArea(model, hostId, area, deviceId, deviceName)
        }
    }
}
