package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.repository2.WifiDeviceAdder
import state.UiResult

/**
 * Both result flows start as Loading; each call replaces the value with whatever the repository
 * returns.
 */
class DeviceInfoViewModel(val repository: WifiDeviceAdder) : ViewModel() {

    private val mutableRemoveResult =
        MutableStateFlow<UiResult<Unit>>(UiResult.Loading())

    private val mutableAddResult =
        MutableStateFlow<UiResult<WifiDeviceAdd.Recv>>(UiResult.Loading())

    val addResult: StateFlow<UiResult<WifiDeviceAdd.Recv>> = mutableAddResult

    val removeResult: StateFlow<UiResult<Unit>> = mutableRemoveResult

    /**
     * A null device is passed to the repository unchanged.
     */
    fun addDevice(device: WifiDevice?) {
        viewModelScope.launch {
            mutableAddResult.emit(repository.addDevice(device))
        }
    }

    fun removeDevice(deviceId: String) {
        viewModelScope.launch {
            // The repository's result, Success or Failure, becomes the new removeResult value that
            // the activity reacts to.
            mutableRemoveResult.emit(repository.api.removeDevice(deviceId))
        }
    }
}
