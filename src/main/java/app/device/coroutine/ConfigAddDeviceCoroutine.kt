package app.device.coroutine

import app.repository2.AddResult
import com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice

suspend fun ConfigDeviceWiFiViewModel.configAddDeviceCoroutine(device: WifiDevice) {
    val result = repository.addDevice(device)
    if (result is AddResult.Success) {
        // A successful reply must carry its payload
        result.value!!
        // Emits the device passed in, not the repository's returned value.
        mutableDevice.emit(AddResult.Success(device))
    }
    if (result is AddResult.Failure) {
        mutableDevice.emit(AddResult.Failure(result.throwable))
    }
}
