/*
 * Streams the device list for whichever id is placed in selectedId, switching to a new repository
 * stream each time that id changes. It also starts state fetches for a host's devices in the view
 * model's coroutine scope.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home.vm

import androidx.lifecycle.ViewModel
import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.filterNotNull
import app.repository.DeviceRepository
import androidx.lifecycle.viewModelScope
import app.home.importvm.DeviceStateFetchSuspend
import kotlinx.coroutines.launch

class DeviceRssiCheckViewModel(
    val deviceRepository: DeviceRepository,
) : ViewModel() {
    val selectedId = MutableStateFlow<String?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val devices: Flow<List<Device>> = selectedId.asStateFlow().filterNotNull().flatMapLatest {
        deviceRepository.observeDevices(it)
    }

    /** Asks the gateway for the states of these devices; they arrive through DeviceStatusManager. */
    fun fetchDeviceStates(hostId: String, devices: List<Device>) {
        // The fetch runs in viewModelScope, so it is cancelled if the view model is cleared first.
        viewModelScope.launch { DeviceStateFetchSuspend(this@DeviceRssiCheckViewModel, hostId, devices) }
    }
}
