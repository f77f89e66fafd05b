package com.taltatro.mivera.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository2.LocalRepository
import app.repository2.WifiDeviceAdder
import app.ui.Result
import com.taltatro.mivera.data.bean.Device
import com.taltatro.mqtt.sdk.bean.device.WifiDeviceList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * BluetoothDeviceListActivity's model: the account's BLE Wi-Fi devices as stored on this phone,
 * refreshed from the cloud (which replaces the stored list), and a status request per device so
 * the online ones report back.
 */
class MainViewModel(val repository: WifiDeviceAdder, localRepository: LocalRepository) : ViewModel() {

    val deviceListFlow: Flow<List<Device>> = localRepository.database.dao().getAllDevices()

    private val mutableFetchResult = MutableSharedFlow<Result<WifiDeviceList.Recv>>()
    val fetchWifiDevicesFlow: SharedFlow<Result<WifiDeviceList.Recv>> = mutableFetchResult

    fun fetchWifiDevices() {
        viewModelScope.launch {
            mutableFetchResult.emit(repository.api.fetchWifiDevices().toResult())
        }
    }

    fun syncDeviceList(devices: List<Device>, userId: String?) {
        devices.forEach { repository.api.sendAppCommand(it.deviceId, userId) }
    }
}
