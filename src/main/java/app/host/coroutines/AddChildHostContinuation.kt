/*
 * Adds a slave host to hostId through the repository, passing its id, Zigbee MAC, IP and name,
 * then reports the outcome on countFlow, returning the caller's list position on success.
 */
package app.host.coroutines

import app.ui.Result
import com.alnonix.lmiotappv4.ui.host.vm.SlaveHostViewModel
import com.taltatro.mqtt.sdk.bean.host.HostSlave

suspend fun SlaveHostViewModel.addChildHost(
    hostId: String,
    hostSlave: HostSlave,
    position: Int
) {
    val result = hostRepository.addSlaveHost(
        hostId, hostSlave.slaveId, hostSlave.slaveZigbeeMac,
        hostSlave.slaveIp, hostSlave.slaveName
    )
    // A result that is neither Failure nor Success emits nothing.
    if (result is Result.Failure) {
        countFlow.emit(Result.Failure(result.throwable, null))
    } else if (result is Result.Success) {
        countFlow.emit(Result.Success(position))
    }
}
