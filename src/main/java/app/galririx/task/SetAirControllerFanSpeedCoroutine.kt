/*
 * Asks the repository to set an air controller's fan speed for the given host, device, type and
 * zone.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel

suspend fun DeviceControlViewModel.setAirControllerFanSpeed(hostId: String,
                                                            deviceId: String,
                                                            deviceType: String,
                                                            zoneId: String,
                                                            speed: String) {
    // speed is passed through unchanged as a String.
    repository.setAirControllerFanSpeed(hostId, deviceId, deviceType, zoneId, speed)
}
