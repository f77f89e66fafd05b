package app.device.coroutine

import com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel

/**
 * Forwards the repository result unchanged, whether it succeeded or failed.
 */
suspend fun ConfigDeviceWiFiViewModel.changeWifiNameCoroutine(deviceId: String, wifiName: String) {
    val result = repository.api.changeWifiName(deviceId, wifiName)
    mutableResult.emit(result)
}
