/*
 * Fetches the lock's user list for a host and device and emits it on the lock-users flow, or
 * forwards the failure's throwable.
 */
package app.personal.coroutines

import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.personal.vm.RecordViewModel
import com.taltatro.mqtt.sdk.bean.device.nblock.NBLockUserList

suspend fun nbRemarkListCoroutine(
    model: RecordViewModel,
    hostId: String,
    deviceId: String
) {
    // A null userList is emitted as an empty list rather than null.
    when (val result = model.deviceRepository.getNbRemarkListData(hostId, deviceId)) {
        is Result.Failure -> model.lockUsersState.emit(Result.Failure(result.throwable))
        is Result.Success -> model.lockUsersState.emit(
            Result.Success((result.value as NBLockUserList.Recv).userList ?: emptyList())
        )
    }

}
