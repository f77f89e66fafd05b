/*
 * Fetches the infrared code for one host, type, brand, remote and key, and emits the repository
 * result unchanged on sendCodeFlow.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun DeviceControlInfraredViewModel.getInfraredCode(hostId: String, typeId: String, brandId: String, remoteId: String, keyId: String) {
    sendCodeFlow.emit(repository.getInfraredCode(hostId, typeId, brandId, remoteId, keyId))
}
