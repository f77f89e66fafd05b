/*
 * Launches in the receiver scope, calls dealAllMessage for the host on the message repository, and
 * emits its result on operationState.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.MessageHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.dealAllMessage(model: MessageHistoryViewModel, hostId: String) = launch {
    model.operationState.emit(model.messageRepository.dealAllMessage(hostId))
}
