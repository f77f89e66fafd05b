/*
 * Adds a Wi-Fi device through the repository and emits the outcome on mutableAddResult: success
 * echoes the given device, failure forwards the error, and any other result emits nothing.
 */
package app.device.coroutine

import app.api.ApiResult as AddResult
import app.ui.Result
import com.taltatro.mivera.vm.AddDeviceViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice

suspend fun AddDeviceViewModel.addDeviceCoroutine(device: WifiDevice) {
    val result = repository.addDevice(device)
    if (result is AddResult.Success) {
        // A successful reply must carry its payload
        result.value!!
        // The emitted success carries the device passed in, not the reply payload.
        mutableAddResult.emit(Result.Success(device))
    }
    if (result is AddResult.Failure) {
        mutableAddResult.emit(Result.Failure(result.error))
    }
}
