/*
 * Removes a host by branching on host.isAdmin(): adminRemoveHost when true, normalRemoveHost
 * otherwise, inside the caller's coroutine.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.extensions.isAdmin
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel

suspend fun HostDetailViewModel.removeHostCoroutine(host: Host) {
    if (host.isAdmin()) {
        adminRemoveHost(host)
    } else {
        normalRemoveHost(host)
    }
}
