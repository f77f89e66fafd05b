/*
 * Emits the repository's setGroup result for hostId on removeFlow as is.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel

suspend fun SlaveHostViewModel.setGroup(
    hostId: String
) {
    removeFlow.emit(hostRepository.setGroup(hostId))
}
