/*
 * Launches in the receiver scope and saves the host as a one-element list, and no result is
 * emitted to any flow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.FindHostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.insertHost(model: FindHostViewModel, host: Host) = launch {
    model.hostRepository.saveHosts(listOf(host))
}
