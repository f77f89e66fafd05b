/*
 * Asks the device repository to update one device's info, discards any return value and emits no
 * event.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel

internal suspend fun updateDeviceInfo(model: DeviceDetailViewModel, hostId: String, deviceId: String, deviceType: String, zoneId: String) {
    model.deviceRepository.updateDeviceInfo(
        hostId,
        deviceId,
        deviceType,
        zoneId
    )
}
