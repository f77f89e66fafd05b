/*
 * Asks the device repository to reboot the given device and emits whatever result it returns on
 * modeResult.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel

suspend fun rebootDeviceAction(
    model: DeviceDetailViewModel,
    hostId: String,
    deviceId: String,
    deviceType: String,
    zoneId: String
) {
    model.modeResult.emit(
        model.deviceRepository.rebootDevice(
            hostId, deviceId, deviceType, zoneId
        )
    )
}
