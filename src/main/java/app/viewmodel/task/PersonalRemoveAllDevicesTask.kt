/*
 * Calls the repository's removeAllDevices for a host and emits its result, unchanged, to
 * resultEvents.
 */
package app.viewmodel.task

import com.alnonix.lmiotappv4.ui.main.fragment.vm.PersonalViewModel

suspend fun personalRemoveAllDevicesTask(viewModel: PersonalViewModel, hostId: String) {
    viewModel.resultEvents.emit(viewModel.deviceRepository.removeAllDevices(hostId))
}
