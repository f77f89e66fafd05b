/*
 * Launches in the receiver scope, looks up the user ID for the phone number and emits the result
 * on userIdByPhoneFlow.
 */
package app.personal.coroutines

import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.BindPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.getUserIdByPhoneNumber(model: BindPhoneViewModel, phoneNumber:String) = launch {
    model.userIdByPhoneFlow.emit(model.userRepository.getUserIdByPhoneNumber(phoneNumber))
}
