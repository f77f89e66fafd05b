/*
 * Fetches a host's security mode from the repository, then emits it into hostSecurityFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

suspend fun HostDetailViewModel.getHostSecurityStateCoroutine(hostId: String) {
    val fetchData = hostRepository.getHostSecurityMode(hostId)

    hostSecurityFlow.emit(fetchData)
}
