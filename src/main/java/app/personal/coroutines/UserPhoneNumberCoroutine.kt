/*
 * Launches in the receiver scope, reads the user's phone number from the user repository and emits
 * it on userInfoFlow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.BindPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.getUserPhoneNumber(model: BindPhoneViewModel) = launch {
    model.userInfoFlow.emit(model.userRepository.getUserPhoneNumber())
}
