/*
 * Removes a child host from hostId by its slaveId and reports the outcome on stateFlow, returning
 * the caller's position on success.
 */
package app.host.coroutines

import app.ui.Result
import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel
import com.taltatro.mqtt.sdk.bean.host.HostSlave

suspend fun SlaveHostViewModel.removeChildHost(
    hostId: String, hostSlave: HostSlave, position: Int
) {
    val result = hostRepository.removeChildHost(hostId, hostSlave.slaveId)
    // Any other result type emits nothing.
    if (result is Result.Failure) {
        stateFlow.emit(Result.Failure(result.throwable, null))
    } else if (result is Result.Success) {
        stateFlow.emit(Result.Success(position))
    }
}
