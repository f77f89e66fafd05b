/*
 * Restarts a host through the repository and emits the returned result into updateHostFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

suspend fun HostDetailViewModel.rebootHostCoroutine(hostId: String) {
    val fetchData = hostRepository.restartHost(hostId)
    updateHostFlow.emit(fetchData)
}
