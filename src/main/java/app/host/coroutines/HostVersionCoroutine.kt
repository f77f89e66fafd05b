/*
 * Fetches a host's version from the repository, then emits the result into hostVersionFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

suspend fun HostDetailViewModel.getHostVersionCoroutine(hostId: String) {
    val fetchData = hostRepository.getHostVersion(hostId)

    hostVersionFlow.emit(fetchData)
}
