/*
 * Saves a home item order that holds only this device's home item, and emits no result event.
 */
package app.devicesync

import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.mapper.toHomeItem
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel

internal suspend fun showOnHomePage(model: DeviceDetailViewModel, device: Device) {
    model.homeRepository.saveItemOrder(listOf(device.toHomeItem()))
}
