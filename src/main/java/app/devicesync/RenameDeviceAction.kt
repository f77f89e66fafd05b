/*
 * Renames a device through the repository and reports on nameResult: a failure passes on its
 * throwable, while success emits newName rather than the repository's payload.
 */
package app.devicesync

import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel

suspend fun renameDeviceAction(
    model: DeviceDetailViewModel,
    hostId: String,
    deviceId: String,
    communicationMode: String,
    newName: String
) {
    when (val result =
        model.deviceRepository.setDeviceName(hostId, deviceId, communicationMode, newName)) {
        is Result.Failure -> model.nameResult.emit(Result.Failure(result.throwable, null))
        is Result.Success -> model.nameResult.emit(Result.Success(newName))
    }
}
