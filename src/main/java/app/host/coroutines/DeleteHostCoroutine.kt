/*
 * Deletes a host by id through the view model's repository, suspending.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

suspend fun HostDetailViewModel.deleteHostCoroutine(hostId: String) {
    hostRepository.deleteHost(hostId)
}
