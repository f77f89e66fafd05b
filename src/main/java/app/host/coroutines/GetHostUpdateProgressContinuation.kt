/*
 * Asks the view model's host repository for this host's upgrade progress and emits the returned
 * value, unchanged, on progressFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostUpdateViewModel

/**
 * 获取Host 本身的升级进度
 */
class GetHostUpdateProgressContinuation(
    private val viewModel: HostUpdateViewModel,
    private val hostId: String
) {
    suspend fun run() {
        viewModel.progressFlow.emit(viewModel.hostRepository.getHostUpdateProgress(hostId))
    }
}
