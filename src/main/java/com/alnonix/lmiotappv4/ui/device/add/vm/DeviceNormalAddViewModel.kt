/*
 * Holds the state for the normal device-add screen: an area list that follows a selectable area
 * key, and four pairs of shared result flows for adding, retrying, naming and token steps. In each
 * pair, results are emitted into the mutable flow and observers collect the flow made from it by
 * asRepositoryResultSharedFlow.
 */
package com.alnonix.lmiotappv4.ui.device.add.vm

import androidx.lifecycle.ViewModel
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.device.DeviceAdd
import app.ui.Result
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.repository.AreaRepository
import app.repository.DeviceRepository

class DeviceNormalAddViewModel(
    val deviceRepository: DeviceRepository,
    val areaRepository: AreaRepository
) : ViewModel() {

    val areaKeyState = MutableStateFlow<String?>(null)
    /**
     * flatMapLatest drops the previous area subscription each time the key changes, and a null key
     * is passed to observeAreas as an empty string.
     */
    val areaList = areaKeyState
        .asStateFlow()
        .flatMapLatest { areaRepository.observeAreas(it.orEmpty()) }

    val addDeviceResult = MutableSharedFlow<Result<DeviceAdd.Recv>>()
    val addDeviceResultFlow = addDeviceResult.asRepositoryResultSharedFlow()

    val retryAddResult = MutableSharedFlow<Result<DeviceAdd.Recv>>()
    val retryAddResultFlow = retryAddResult.asRepositoryResultSharedFlow()

    val nameResult = MutableSharedFlow<Result<String>>()
    val nameResultFlow = nameResult.asRepositoryResultSharedFlow()

    val tokenResult = MutableSharedFlow<Result<String>>()
    val tokenResultFlow = tokenResult.asRepositoryResultSharedFlow()

}
