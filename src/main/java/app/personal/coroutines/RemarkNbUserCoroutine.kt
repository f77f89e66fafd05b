/*
 * Labels a user of a device under a host through the repository and emits the outcome on
 * stringState.
 */
package app.personal.coroutines

import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.RecordViewModel

suspend fun RecordViewModel.remarkNbUserCoroutine(hostId: String, deviceId: String, userCode: String, label: String) {
    val result = deviceRepository.remarkUser(hostId, deviceId, userCode, label)
    if (result is Result.Failure) {
        stringState.emit(Result.Failure(result.throwable, null))
    } else if (result is Result.Success) {
        // Success reports the given userCode rather than any reply payload.
        stringState.emit(Result.Success(userCode))
    }
}
