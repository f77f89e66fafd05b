/*
 * Launches in the receiver scope, fetches the host list from the main repository and emits it on
 * hostsFlow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.FindHostViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.getHostList(model: FindHostViewModel) = launch {
    model.hostsFlow.emit(model.mainRepository.getHostList())
}
