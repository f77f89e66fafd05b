/*
 * Syncs one child's data of the given dataType and emits the repository result on slaveFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel

suspend fun SlaveHostViewModel.syncChildHost(
    hostId: String, dataType: String, childId: String
) {
    slaveFlow.emit(hostRepository.syncChildHostData(hostId, dataType, childId))
}
