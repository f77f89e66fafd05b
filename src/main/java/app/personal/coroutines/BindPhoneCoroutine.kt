/*
 * Launches in the receiver scope, binds the number through the user repository and emits the
 * result on bindFlow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.BindPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.bindPhone(model: BindPhoneViewModel,phoneNumber:String) = launch {
    // If the repository call throws, nothing is emitted and the exception goes to the scope.
    model.bindFlow.emit(model.userRepository.bindPhone(phoneNumber))
}
