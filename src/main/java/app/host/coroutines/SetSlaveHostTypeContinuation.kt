/*
 * Sets the slave-host type for the given hostId through the repository and emits the returned
 * result on the view model's upgradeHostFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

/**
 * 设置从网关的类型
 */
class SetSlaveHostTypeContinuation(
    private val viewModel: HostDetailViewModel,
    private val hostId: String,
    private val type: String
) {
    suspend fun run() {
        viewModel.upgradeHostFlow.emit(viewModel.hostRepository.setSlaveHostType(hostId, type))
    }
}
