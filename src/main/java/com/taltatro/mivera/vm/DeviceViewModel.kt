package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltatro.mivera.data.bean.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.repository2.LocalRepository
import app.repository2.findDevice
import app.repository2.WifiDeviceAdder

class DeviceViewModel(val repository: WifiDeviceAdder, private val localRepository: LocalRepository) : ViewModel() {

    /**
     * No replay, so a device emitted while nothing collects is lost and late subscribers do not
     * receive it.
     */
    private val mutableDevice = MutableSharedFlow<Device>()
    private val mutableErrorCode = MutableStateFlow(20001)

    val errorCode = mutableErrorCode.asStateFlow()

    val device: SharedFlow<Device> = mutableDevice

    /**
     * The lookup runs on the IO dispatcher; the emit then resumes on the viewModelScope
     * dispatcher.
     */
    fun fetchDevice(deviceId: String?) {
        viewModelScope.launch {
            // Using Coroutine for asynchronous operation
            withContext(Dispatchers.IO) { localRepository.findDevice(deviceId) }.let {
                mutableDevice.emit(it)
            }
        }
    }
}
