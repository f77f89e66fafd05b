/*
 * Fetches a host's detail and emits the first config entry's IP address to hostIpMutableFlow, or
 * null when the lookup fails.
 */
package app.viewmodel.task

import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.HomeViewModel

suspend fun homeGetHostIpTask(viewModel: HomeViewModel, hostId: String) {
    when (val result = viewModel.hostRepository.getHostDetail(hostId)) {
        is Result.Failure -> {
            viewModel.hostIpMutableFlow.emit(null)
        }

        is Result.Success -> {
            // A null or empty config list also emits null, so get(0) below only runs when there is
            // at least one entry.
            if (result.value.config.isNullOrEmpty()) {
                viewModel.hostIpMutableFlow.emit(null)
            } else {
                viewModel.hostIpMutableFlow.emit(result.value.config?.get(0)?.ipAddr)
            }
        }
    }
}
