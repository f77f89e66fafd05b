/*
 * Starts a device search on a host and emits the raw result to addDeviceResult.
 */
package deviceadd

import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel

suspend fun DeviceNormalAddViewModel.searchDevicesCoroutine(hostId:String,type:String,zoneId:String) {
    val either = deviceRepository.searchDevices(hostId, type, zoneId)
    addDeviceResult.emit(either)
}
