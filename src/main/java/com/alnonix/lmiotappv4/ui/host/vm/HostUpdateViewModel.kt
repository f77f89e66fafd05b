/*
 * Holds gateway firmware update state: one flow for upgrade progress and one for the result of
 * starting the update. Each operation creates a Continuation with this view model and runs it in
 * the caller's coroutine, and the internal mutable flows are reachable from code in the same
 * module.
 */
package com.alnonix.lmiotappv4.ui.host.vm

import androidx.lifecycle.ViewModel
import app.host.coroutines.GetHostUpdateProgressContinuation
import app.host.coroutines.UpdateHostVersionContinuation
import app.repository.HostRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.host.HostUpdateProgressRecv
import kotlinx.coroutines.flow.MutableSharedFlow

class HostUpdateViewModel(internal val hostRepository: HostRepository) : ViewModel() {

    /**
     * 网关升级进度结果
     */
    internal val progressFlow = MutableSharedFlow<Result<HostUpdateProgressRecv>>()
    val progressResults = progressFlow.asRepositoryResultSharedFlow()

    /**
     * 网关更新结果
     */
    internal val updateFlow = MutableSharedFlow<Result<Unit>>()
    val updateResults = updateFlow.asRepositoryResultSharedFlow()

    suspend fun getHostUpdateProgress(hostId: String) = GetHostUpdateProgressContinuation(this, hostId).run()

    suspend fun updateHostVersion(hostId: String) = UpdateHostVersionContinuation(this, hostId).run()
}
