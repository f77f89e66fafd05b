package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.repository2.WifiDeviceAdder
import state.UiResult

/**
 * addResult starts as Loading, so collectors see Loading before any result is set.
 */
class AddDeviceViewModel(val mqttRepository: WifiDeviceAdder) : ViewModel() {
    private val mutableAddResult =
        MutableStateFlow<UiResult<WifiDevice>>(UiResult.Loading())
    val addResult: StateFlow<UiResult<WifiDevice>> = mutableAddResult
}
