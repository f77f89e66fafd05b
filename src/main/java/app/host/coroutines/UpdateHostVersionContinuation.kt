/*
 * Starts a host version update through the repository and emits the returned result on the view
 * model's updateFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostUpdateViewModel

/**
 * 更新Host 版本
 */
class UpdateHostVersionContinuation(
    private val viewModel: HostUpdateViewModel,
    private val hostId: String
) {
    suspend fun run() {
        viewModel.updateFlow.emit(viewModel.hostRepository.updateHostVersion(hostId))
    }
}
