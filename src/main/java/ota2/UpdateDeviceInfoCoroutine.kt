/*
 * Writes one device's current fields back to the local database through the DAO's list-based
 * update.
 */
package ota2

import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.ota.vm.DeviceOTAViewModel

suspend fun updateDeviceInfo(viewModel: DeviceOTAViewModel, device: Device) {
    viewModel.deviceRepository.database.deviceDao().updateDevices(listOf(device))
}
