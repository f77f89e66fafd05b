/*
 * Forwards an air controller mode change to the repository without emitting any result to a flow.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlViewModel

suspend fun setAirControllerMode(
  viewModel: DeviceControlViewModel,
  hostId: String,
  deviceId: String,
  deviceType: String,
  zoneId: String,
  mode: String,
) {
  viewModel.repository.setAirControllerMode(hostId, deviceId, deviceType, zoneId, mode)
}
