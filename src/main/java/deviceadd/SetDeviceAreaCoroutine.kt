/*
 * Assigns a device to an area on a host and reports the outcome through tokenResult, with the area
 * name on success or the failure's throwable.
 */
package deviceadd

import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel
import com.taltatro.mqtt.sdk.constant.AreaObjectType

suspend fun DeviceNormalAddViewModel.setDeviceAreaCoroutine(hostId:String, areaId: String, areaName: String, areaParentId:String, deviceId:String,deviceName: String) {
    // The parent area id is passed as the secondary area.
    val result = areaRepository.setDeviceArea(
        hostId = hostId,
        areaPrimaryId = areaId,
        areaPrimaryName = areaName,
        areaSecondaryId = areaParentId,
        type = AreaObjectType.device,
        deviceId = deviceId,
        deviceName = deviceName
    )
    // Result kinds other than Failure and Success emit nothing.
    if (result is Result.Failure) {
        tokenResult.emit(Result.Failure(result.throwable, null))
    } else if (result is Result.Success) {
        tokenResult.emit(Result.Success(areaName))
    }
}
