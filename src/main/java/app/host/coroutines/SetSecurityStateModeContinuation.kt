/*
 * Sends the security mode flag to the repository for the host and emits the returned result on the
 * view model's removeHostFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

/**
 * 设置Host 设备安全模式
 */
class SetSecurityStateModeContinuation(
    private val viewModel: HostDetailViewModel,
    private val hostId: String,
    private val mode: Boolean
) {
    suspend fun run() {
        viewModel.removeHostFlow.emit(viewModel.hostRepository.setHostSecurityMode(hostId, mode))
    }
}
