/*
 * Binds a device by setting its switch_bind_0 attribute to needToDeviceId through the model's
 * device repository, then emits the repository's result on bindEvents.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceBindViewModel

suspend fun bindDeviceAction(
    model: DeviceBindViewModel,
    hostId: String,
    deviceId: String,
    deviceType: String,
    zoneId: String,
    needToDeviceId: String
) {
    model.bindEvents.emit(
        model.deviceRepository.changeDeviceAttribute(
            hostId,
            deviceId,
            deviceType,
            zoneId,
            "switch_bind_0",
            needToDeviceId
        )
    )
}
