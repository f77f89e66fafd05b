/*
 * Emits the repository's resetGroup result for hostId on updateFlow as is.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel

suspend fun SlaveHostViewModel.resetGroup(
    hostId: String
) {
    updateFlow.emit(hostRepository.resetGroup(hostId))
}
