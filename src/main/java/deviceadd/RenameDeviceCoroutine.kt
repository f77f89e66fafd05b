package deviceadd

import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel

suspend fun DeviceNormalAddViewModel.renameDeviceCoroutine(hostId:String,deviceId:String,newName:String) {
    // The device location is always empty. On success the new name is emitted, not the response.
    val result = deviceRepository.setDeviceName(hostId = hostId, deviceId = deviceId, devLocation = "", deviceName = newName)
    if (result is Result.Failure) {
        nameResult.emit(Result.Failure(result.throwable, null))
    } else if (result is Result.Success) {
        nameResult.emit(Result.Success(newName))
    }
}
