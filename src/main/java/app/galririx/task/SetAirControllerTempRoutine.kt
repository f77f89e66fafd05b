/*
 * Forwards an air controller temperature change to the repository, passing temp as a string
 * without emitting any result.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel

suspend fun setAirControllerTemp(
  viewModel: DeviceControlViewModel,
  hostId: String,
  deviceId: String,
  deviceType: String,
  zoneId: String,
  temp: String,
) {
  viewModel.repository.setAirControllerTemp(hostId, deviceId, deviceType, zoneId, temp)
}
