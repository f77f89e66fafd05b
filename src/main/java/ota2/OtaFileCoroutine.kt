/*
 * Starts an OTA update of one device to one file by filling an OtaInfo with the device's id and
 * combined type and the file's version, image, manufacturer, checksum and file fields, marked as a
 * remote path, then sending it to the device's host.
 */
package ota2

import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.network.http.bean.host.OtaFile
import com.alnonix.lmiotappv4.ui.device.ota.vm.DeviceOTAViewModel
import com.taltatro.mqtt.sdk.bean.device.DeviceOta

suspend fun otaFile(
    viewModel: DeviceOTAViewModel,
    device: Device,
    file: OtaFile
) {
    val otaInfo = DeviceOta.OtaInfo().apply {
        deviceId = device.deviceId
        deviceType = device.combineType()
        firmwareVersion = file.firmwareVersion
        imageType = file.imageType
        manufacturerId = file.manufacturerId
        md5Sum = file.md5Sum
        otaFile = file.otaFile
        setPathType(DeviceOta.OTAPathType.REMOTE)
    }
    val result = viewModel.deviceRepository.ota(
        device.hostId,
        otaInfo
    )
    // Emits the repository's result unchanged and does no checking here.
    viewModel.mutableUpdateResult.emit(result)
}
