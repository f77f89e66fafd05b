/*
 * Requests an air controller's state from the repository for the given host, device, type and
 * zone; this function returns nothing and emits nothing itself.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel

suspend fun DeviceControlViewModel.getAirControllerState(hostId: String,
                                                         deviceId: String,
                                                         deviceType: String,
                                                         zoneId: String) {
    repository.getAirControllerState(hostId, deviceId, deviceType, zoneId)
}
