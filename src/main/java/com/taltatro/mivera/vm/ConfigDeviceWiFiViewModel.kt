/*
 * Exposes two nullable StateFlows for the device and an operation result, and starts coroutine
 * work in viewModelScope. Adding a device is delegated to configAddDeviceCoroutine, and renaming
 * the Wi-Fi is delegated to changeWifiNameCoroutine. Both launches are cancelled when the
 * ViewModel is cleared.
 */
package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.repository2.LocalRepository
import app.repository2.WifiDeviceAdder
import app.ui.Result
import androidx.lifecycle.viewModelScope
import app.device.coroutine.changeWifiNameCoroutine
import app.device.coroutine.configAddDeviceCoroutine
import kotlinx.coroutines.launch

/**
 * Both flows start as null (loading), so collectors of result and device receive null before any
 * real value.
 */
class ConfigDeviceWiFiViewModel(val repository: WifiDeviceAdder, localRepository: LocalRepository) : ViewModel() {

    val mutableDevice =
        MutableStateFlow<Result<WifiDevice>?>(null)
    val mutableResult =
        MutableStateFlow<Result<Unit>?>(null)

    val result: StateFlow<Result<Unit>?> = mutableResult
    val device: StateFlow<Result<WifiDevice>?> = mutableDevice

    /**
     * Returns immediately; the add runs in a coroutine tied to this ViewModel.
     */
    fun addDevice(device: WifiDevice) {
        viewModelScope.launch { configAddDeviceCoroutine(device) }
    }

    /**
     * Returns immediately; the rename runs in a coroutine tied to this ViewModel.
     */
    fun changeWifiName(deviceId: String, wifiName: String) {
        viewModelScope.launch { changeWifiNameCoroutine(deviceId, wifiName) }
    }
}
