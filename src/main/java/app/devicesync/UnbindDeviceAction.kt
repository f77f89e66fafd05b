/*
 * Unbinds a device by setting its switch_bind_0 attribute to an empty string, the same call
 * bindDeviceAction makes with a target id, and emits the result on unbindEvents.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceBindViewModel

suspend fun unbindDeviceAction(
    model: DeviceBindViewModel,
    hostId: String,
    deviceId: String,
    deviceType: String,
    zoneId: String
) {
    model.unbindEvents.emit(
        model.deviceRepository.changeDeviceAttribute(
            hostId,
            deviceId,
            deviceType,
            zoneId,
            "switch_bind_0",
            ""
        )
    )
}
