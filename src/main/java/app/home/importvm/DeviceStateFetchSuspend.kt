/*
 * Fetches the states of the listed devices under one host through the view model's device
 * repository.
 */
package app.home.importvm

import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.DeviceRssiCheckViewModel

suspend fun DeviceStateFetchSuspend(
    viewModel: DeviceRssiCheckViewModel,
    hostId: String,
    device: List<Device>
) {
    viewModel.deviceRepository.getAllHostDeviceStates(hostId, device)
}
