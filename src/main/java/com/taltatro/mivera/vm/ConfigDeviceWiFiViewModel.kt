package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.repository2.LocalRepository
import app.repository2.WifiDeviceAdder
import state.UiResult

/**
 * Both flows start as Loading, so collectors of result and device receive Loading before any real
 * value.
 */
class ConfigDeviceWiFiViewModel(val mqttRepository: WifiDeviceAdder, localRepository: LocalRepository) : ViewModel() {

    private val mutableDevice =
        MutableStateFlow<UiResult<WifiDevice>>(UiResult.Loading())
    private val mutableResult =
        MutableStateFlow<UiResult<Unit>>(UiResult.Loading())

    val result: StateFlow<UiResult<Unit>> = mutableResult
    val device: StateFlow<UiResult<WifiDevice>> = mutableDevice
}
