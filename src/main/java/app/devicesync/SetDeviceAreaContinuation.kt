/*
 * Assigns a device to an area through the area repository, then reports either the area's name or
 * the failure on aliasResult.
 */
package app.devicesync

import app.ui.Result
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel
import com.taltatro.mqtt.sdk.constant.AreaObjectType

internal suspend fun setDeviceArea(model: DeviceDetailViewModel, hostId: String, area: Area, deviceId: String, deviceName: String) {
        // The area's own id and name are sent as the primary values and its parentId as the
        // secondary id. The object type is always device.
        val r = model.areaRepository.setDeviceArea(
            hostId = hostId,
            areaPrimaryId = area.id,
            areaPrimaryName = area.name,
            areaSecondaryId = area.parentId,
            type = AreaObjectType.device,
            deviceId = deviceId,
            deviceName = deviceName
        )
        // On success the new area name is reported back
        when (r) {
            is Result.Failure -> model.aliasResult.emit(Result.Failure<String>(r.throwable, null))
            is Result.Success -> model.aliasResult.emit(Result.Success(area.name))
        }
}
