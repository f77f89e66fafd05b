/*
 * Registers a host by id and, on success, saves it locally with a generated name, that name as its
 * home name, and the given IP, then reports through hostResult.
 */
package deviceadd

import app.ui.Result
import com.alnonix.lmiotappv4.model.Host
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceHostAddViewModel

suspend fun DeviceHostAddViewModel.registerHostCoroutine(id:String, ip:String) {
    val result = hostRepository.registerHost(id)
    if (result is Result.Failure) {
        hostResult.emit(Result.Failure(result.throwable, null))
    } else if (result is Result.Success) {
        val host = Host()
        host.id = id
        host.name = "网关_$id"
        host.hostIp = ip
        host.homeName = host.name
        hostRepository.saveHosts(listOf(host))
        // Success is emitted only after the host is saved.
        hostResult.emit(Result.Success(true))
    }
}
