/*
 * Deletes the device's home-page item, matched by host id and device id, through the home item
 * DAO; nothing is emitted afterward.
 */
package app.devicesync

import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel

suspend fun removeOnHomePageAction(
    model: DeviceDetailViewModel,
    device: Device
) {
    model.homeRepository.database
        .homeItemDao()
        .deleteItem(device.hostId, device.deviceId)
}
