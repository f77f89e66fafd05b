/*
 * On dialog confirmation, calls the view model's removeDevice with the current device's host, id,
 * type, zone and communication mode. The call is made synchronously, not inside a launched
 * coroutine, with a null mode passed as an empty string.
 */
package app.devicedetail

import com.alnonix.lmiotappv4.ui.device.detail.DeviceDetailActivity

internal class DeviceDetailCommunicationModeHandler(
    private val activity: DeviceDetailActivity
) : Function1<com.afollestad.materialdialogs.MaterialDialog, Unit> {
    override fun invoke(it: com.afollestad.materialdialogs.MaterialDialog) {
        val model = activity.viewModel
        val hostId = activity.mDevice.hostId
        val deviceId = activity.mDevice.deviceId
        val deviceType = activity.mDevice.deviceType
        val zoneId = activity.mDevice.zoneId
        val communicationMode = activity.mDevice.communicationMode ?: ""
        model.removeDevice(hostId, deviceId, deviceType, zoneId, communicationMode)
    }
}
