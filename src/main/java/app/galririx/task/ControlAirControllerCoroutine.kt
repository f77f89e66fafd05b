/*
 * Sends an on/off command for an air controller through the view model's repository. It then emits
 * whatever the repository returns to _electricBoxResults.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel

suspend fun DeviceControlViewModel.controlAirController(hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String,
        isOn: Boolean) {
    _electricBoxResults.emit(repository.controlAirController(hostId, deviceId, deviceType, zoneId, isOn))
}
