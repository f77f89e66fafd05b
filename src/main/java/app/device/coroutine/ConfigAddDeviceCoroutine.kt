/*
 * Adds a Wi-Fi device through the repository and reports the outcome on mutableDevice; failure
 * forwards the error and any other result emits nothing.
 */
package app.device.coroutine

import app.api.ApiResult as AddResult
import app.ui.Result
import com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice

suspend fun ConfigDeviceWiFiViewModel.configAddDeviceCoroutine(device: WifiDevice) {
    val result = repository.addDevice(device)
    if (result is AddResult.Success) {
        // A successful reply must carry its payload
        result.value!!
        // Success echoes the device passed in rather than the reply payload.
        mutableDevice.emit(Result.Success(device))
    }
    if (result is AddResult.Failure) {
        mutableDevice.emit(Result.Failure(result.error))
    }
}
