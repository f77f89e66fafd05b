package app.devicesync

import com.alnonix.lmiotappv4.ui.device.detail.vm.DeviceDetailViewModel
import com.taltatro.mqtt.sdk.constant.AreaObjectType

suspend fun removeFromAreaAction(
    model: DeviceDetailViewModel,
    hostId: String,
    areaId: String,
    parentId: String,
    type: AreaObjectType,
    deviceId: String
) {
    // The object leaves the secondary area areaId under the primary area parentId; the outcome is
    // emitted on powerResult.
    model.powerResult.emit(
        model.areaRepository.removeFromArea(
            hostId = hostId,
            areaId = parentId,
            areaName = areaId,
            type = type,
            deviceId = deviceId
        )
    )
}
