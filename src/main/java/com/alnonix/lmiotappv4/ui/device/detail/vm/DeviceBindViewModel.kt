/*
 * Holds device-binding state: setting hostIdFlow to a non-null id switches devicesByHost to that
 * host's device stream, and callers push bind and unbind outcomes into the event flows, which are
 * re-exposed as results flows. getDeviceStatus fetches status in viewModelScope and publishes the
 * first reported state, or null on failure, on deviceState.
 */
package com.alnonix.lmiotappv4.ui.device.detail.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DeviceRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class DeviceBindViewModel(val deviceRepository: DeviceRepository) :
    ViewModel() {
    val hostIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * flatMapLatest cancels the previous host's observation when a new id arrives; an equal id set
     * again is conflated by the state flow and does not restart it.
     */
    val devicesByHost: Flow<List<Device>> = hostIdFlow.filterNotNull().flatMapLatest { hostId ->
        deviceRepository.observeDevices(hostId)
    }

    /**
     * No replay or buffer: an emit suspends until every current collector takes the value, and the
     * value is lost when nothing collects.
     */
    val bindEvents: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
    val bindResults: SharedFlow<Result<Unit>> = bindEvents.asRepositoryResultSharedFlow()

    val unbindEvents: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
    val unbindResults: SharedFlow<Result<Unit>> = unbindEvents.asRepositoryResultSharedFlow()

    val deviceStateEvents: MutableSharedFlow<DeviceState.State?> = MutableSharedFlow()
    val deviceState: SharedFlow<DeviceState.State?> = deviceStateEvents.asSharedFlow()

    fun getDeviceStatus(
        hostId: String,
        deviceId: String,
        deviceType: String,
        zoneId: String
    ) {
        viewModelScope.launch {
            when (val result =
                deviceRepository.getDeviceStatus(hostId, deviceId, deviceType, zoneId)) {
                is Result.Failure -> deviceStateEvents.emit(null)
                is Result.Success -> result.value.stateList?.takeIf { it.isNotEmpty() }?.let {
                    deviceStateEvents.emit(it[0])
                }
            }
        }
    }
}
