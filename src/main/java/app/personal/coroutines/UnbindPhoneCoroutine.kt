/*
 * Launches in the receiver scope, unbinds the phone through the user repository and emits the
 * result on unbindFlow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.BindPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.unbindPhone(model: BindPhoneViewModel) = launch {
    model.unbindFlow.emit(model.userRepository.unbindPhone())
}
