/*
 * Tracks mutual-control outcomes: a non-null hostIdFlow value selects which host's devices
 * devicesByHost streams, and four Unit result channels plus one group-list channel carry add,
 * remove, update, mode and group outcomes. No code here emits; callers push Results into the
 * mutable event flows and observers collect the matching results flows.
 */
package com.alnonix.lmiotappv4.ui.device.detail.vm

import androidx.lifecycle.ViewModel
import app.repository.DeviceRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import com.taltatro.mqtt.sdk.bean.device.DeviceMutualControl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest

class MutualControlViewModel(val repository: DeviceRepository) :
    ViewModel() {
    val hostIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Until a non-null id is set nothing is observed; each new id cancels the prior host's
     * observation.
     */
    val devicesByHost: Flow<List<Device>> = hostIdFlow.filterNotNull().flatMapLatest { hostId ->
        repository.observeDevices(hostId)
    }

    /**
     * Like the other event flows, there is no replay or buffer, so results emitted with no active
     * collector are dropped.
     */
    val addEvents: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
    val addResults: SharedFlow<Result<Unit>> = addEvents.asRepositoryResultSharedFlow()

    val removeEvents: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
    val removeResults: SharedFlow<Result<Unit>> = removeEvents.asRepositoryResultSharedFlow()

    val updateEvents: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
    val updateResults: SharedFlow<Result<Unit>> = updateEvents.asRepositoryResultSharedFlow()

    val modeEvents: MutableSharedFlow<Result<Unit>> = MutableSharedFlow()
    val modeResults: SharedFlow<Result<Unit>> = modeEvents.asRepositoryResultSharedFlow()

    val groupEvents: MutableSharedFlow<Result<List<DeviceMutualControl.Group>>> = MutableSharedFlow()
    val groupResults: SharedFlow<Result<List<DeviceMutualControl.Group>>> =
        groupEvents.asRepositoryResultSharedFlow()
}
