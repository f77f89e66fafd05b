/*
 * Closes device search on a host and emits the result to retryAddResult.
 */
package deviceadd

import com.alnonix.lmiotappv4.ui.device.add.vm.DeviceNormalAddViewModel

suspend fun DeviceNormalAddViewModel.closeSearchCoroutine(hostId:String) {
    retryAddResult.emit(deviceRepository.closeSearchDevices(hostId))
}
