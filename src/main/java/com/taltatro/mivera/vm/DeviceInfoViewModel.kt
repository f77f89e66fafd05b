package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltatro.mqtt.sdk.bean.device.WifiDevice
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceAdd
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.repository2.WifiDeviceAdder
import app.ui.Result

/**
 * Both result flows start as null (loading); each call replaces the value with whatever the repository
 * returns.
 */
class DeviceInfoViewModel(val repository: WifiDeviceAdder) : ViewModel() {

    private val mutableRemoveResult =
        MutableStateFlow<Result<Unit>?>(null)

    private val mutableAddResult =
        MutableStateFlow<Result<WifiDeviceAdd.Recv?>?>(null)

    val addResult: StateFlow<Result<WifiDeviceAdd.Recv?>?> = mutableAddResult

    val removeResult: StateFlow<Result<Unit>?> = mutableRemoveResult

    /**
     * The device is passed to the repository unchanged.
     */
    fun addDevice(device: WifiDevice) {
        viewModelScope.launch {
            mutableAddResult.emit(repository.addDevice(device).toResult())
        }
    }

    fun removeDevice(deviceId: String) {
        viewModelScope.launch {
            // The repository's result, Success or Failure, becomes the new removeResult value that
            // the activity reacts to.
            mutableRemoveResult.emit(repository.api.removeDevice(deviceId).toResult())
        }
    }
}
