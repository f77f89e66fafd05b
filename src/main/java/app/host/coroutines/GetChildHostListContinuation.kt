/*
 * Emits the repository's child host list for hostId on slaveListFlow, unchanged.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel

suspend fun SlaveHostViewModel.getChildHostList(
    hostId: String
) {
    slaveListFlow.emit(hostRepository.getChildHostList(hostId))
}
