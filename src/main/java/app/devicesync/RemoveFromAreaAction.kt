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
    // parentId is passed on as the remote gateway id, and the outcome is emitted on powerResult.
    model.powerResult.emit(
        model.areaRepository.removeFromArea(
            hostId = hostId,
            areaId = areaId,
            remoteGatewayId = parentId,
            areaObjType = type,
            areaObjectId = deviceId
        )
    )
}
