/*
 * Sets the host's type through the repository and emits the returned result on the view model's
 * resetHostFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

/**
 * 设置 Host 类型
 */
class SetHostTypeContinuation(
    private val viewModel: HostDetailViewModel,
    private val hostId: String,
    private val hostType: String
) {
    suspend fun run() {
        viewModel.resetHostFlow.emit(viewModel.hostRepository.setHostType(hostId, hostType))
    }
}
