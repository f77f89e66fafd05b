/*
 * Sends an ammeter address setting for a device through the device repository and emits the
 * repository's result unchanged on actionResult.
 */
package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel

internal suspend fun settingElectricalAmmeterAddress(
    model: DeviceDetailViewModel, hostId: String, deviceId: String, deviceType: String, zoneId: String, address: Int
) {
    model.actionResult.emit(
        model.deviceRepository.settingElectricalAmmeterAddress(hostId, deviceId, deviceType, zoneId, address)
    )
}
