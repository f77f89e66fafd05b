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
import app.repository2.WifiDeviceAdder
import app.repository2.fetchDeviceCoroutine
import app.device.coroutine.SetCode20001Action
import app.device.coroutine.SetCode20002Action
import app.device.coroutine.SetCode20003Action
import app.device.coroutine.SetCode20004Action
import app.device.coroutine.SetCode20005Action
import com.taltatro.mqtt.sdk.callback.OnMqttStateChangedListener

class DeviceViewModel(val repository: WifiDeviceAdder, private val localRepository: LocalRepository) : ViewModel() {

    /**
     * Replays the last device: the lookup may finish before the screen's collector starts (it starts
     * once onCreate has returned), and the screen still receives it.
     */
    private val mutableDevice = MutableSharedFlow<Device>(replay = 1)
    val mutableErrorCode = MutableStateFlow(20001)

    val errorCode = mutableErrorCode.asStateFlow()

    val device: SharedFlow<Device> = mutableDevice

    /**
     * The lookup runs on the IO dispatcher; the emit then resumes on the viewModelScope
     * dispatcher.
     */
    fun fetchDevice(deviceId: String?) {
        viewModelScope.launch {
            // Using Coroutine for asynchronous operation
            withContext(Dispatchers.IO) { fetchDeviceCoroutine(localRepository, deviceId ?: "") }?.let {
                mutableDevice.emit(it)
            }
        }
    }

    /** Asks the device for its status (get_status on wifi/<id>/AppCommands). */
    fun spinDeviceStatus(deviceId: String, userId: String?) {
        repository.api.sendAppCommand(deviceId, userId)
    }

    /** errorCode follows the main MQTT session's state (20001 init ... 20005 lost). */
    fun addWifiServiceListener() {
        repository.api.mqtt.mainService?.addOnStateChangedListener(OnMqttStateChangedListener { _, code, _ ->
            when (code) {
                20001 -> SetCode20001Action(this)()
                20002 -> SetCode20002Action(this)()
                20003 -> SetCode20003Action(this)()
                20004 -> SetCode20004Action(this)()
                20005 -> SetCode20005Action(this)()
            }
        })
    }
}
