/*
 * Renames a device's Wi-Fi through the API and emits the converted result on mutableResult,
 * whatever it is.
 */
package app.device.coroutine

import com.taltatro.mivera.vm.ConfigDeviceWiFiViewModel
import com.taltatro.mivera.vm.toResult

suspend fun ConfigDeviceWiFiViewModel.changeWifiNameCoroutine(deviceId: String, wifiName: String) {
    val result = repository.api.editWifiDeviceWifiName(deviceId, wifiName)
    mutableResult.emit(result.toResult())
}
