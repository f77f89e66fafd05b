/*
 * Sends one key/value state command to a device, addressed by its host, id, type and zone; the
 * repository result is discarded.
 */
package deviceadd

import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel

suspend fun DeviceNormalAddViewModel.controlDeviceCoroutine(device:Device,controlKey: String, controlValue: String) {
    deviceRepository.controlDeviceByState(
        device.hostId,
        device.deviceId,
        device.deviceType,
        device.zoneId,
        controlKey,
        controlValue
    )
}
