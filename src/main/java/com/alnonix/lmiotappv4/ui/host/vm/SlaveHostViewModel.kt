/*
 * Publishes host-related results to the UI as shared flows. Each internal MutableSharedFlow is
 * paired with a public flow that wraps it through asRepositoryResultSharedFlow. Only
 * searchChildHost runs a repository call in this class and emits the result into its pair. The
 * other pairs are internal, so other code in the module can emit into them while the UI collects
 * the public side.
 */
package com.alnonix.lmiotappv4.ui.host.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.host.HostSlaveList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.repository.HostRepository
import app.ui.Result

class SlaveHostViewModel(
    internal val hostRepository: HostRepository,
) : ViewModel() {

    /**
     * This flow has no replay or buffer, so emit suspends until every current collector takes the
     * value, and a result emitted while nobody collects is lost.
     */
    internal val searchChildHostFlow = MutableSharedFlow<Result<Unit>>()
    val searchChildHostResults =
        searchChildHostFlow.asRepositoryResultSharedFlow()

    fun searchChildHost(
        hostId: String,
        isStart: Boolean,
    ) {
        // The launch belongs to viewModelScope, so a search still pending when the ViewModel is
        // cleared is cancelled and emits nothing.
        viewModelScope.launch {
            searchChildHostFlow.emit(hostRepository.searchChildHost(hostId, isStart))
        }
    }

    internal val countFlow = MutableSharedFlow<Result<Int>>()
    val countResults =
        countFlow.asRepositoryResultSharedFlow()

    internal val stateFlow = MutableSharedFlow<Result<Int>>()
    val stateResults =
        stateFlow.asRepositoryResultSharedFlow()

    internal val slaveFlow = MutableSharedFlow<Result<Unit>>()
    val slaveResults =
        slaveFlow.asRepositoryResultSharedFlow()

    internal val slaveListFlow = MutableSharedFlow<Result<HostSlaveList.Recv>>()
    val slaveListResults =
        slaveListFlow.asRepositoryResultSharedFlow()

    internal val removeFlow = MutableSharedFlow<Result<Unit>>()
    val removeResults =
        removeFlow.asRepositoryResultSharedFlow()

    internal val updateFlow = MutableSharedFlow<Result<Unit>>()
    val updateResults =
        updateFlow.asRepositoryResultSharedFlow()
}
