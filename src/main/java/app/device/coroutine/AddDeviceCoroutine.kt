package app.device.coroutine

import app.repository2.AddResult
import com.taltatro.mivera.vm.AddDeviceViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice

suspend fun AddDeviceViewModel.addDeviceCoroutine(device: WifiDevice) {
    val result = repository.addDevice(device)
    if (result is AddResult.Success) {
        // A successful reply must carry its payload
        result.value!!
        // Emits the caller's device, not the value from the reply.
        mutableAddResult.emit(AddResult.Success(device))
    }
    if (result is AddResult.Failure) {
        mutableAddResult.emit(AddResult.Failure(result.throwable))
    }
}
