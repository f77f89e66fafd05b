/*
 * Holds state for the gateway read-attribute timeout settings: one flow for the fetched timeout
 * and one for the result of saving it. Both operations build a Continuation given this view model
 * and run it in the caller's coroutine, so the caller's scope controls cancellation.
 */
package com.alnonix.lmiotappv4.ui.host.vm

import androidx.lifecycle.ViewModel
import app.host.coroutines.GetReadTimeoutSettingsContinuation
import app.host.coroutines.SetReadTimeoutSettingsContinuation
import app.repository.HostRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.taltatro.mqtt.sdk.bean.host.HostReadAttributeTimeoutGet
import kotlinx.coroutines.flow.MutableSharedFlow

class HostReadAttrTimeoutSettingsViewModel(internal val repository: HostRepository) : ViewModel() {
    /**
     * 网关读属性超时时间结果
     */
    internal val timeoutFlow =
        MutableSharedFlow<Result<HostReadAttributeTimeoutGet.Recv>>()
    val timeoutResults = timeoutFlow.asRepositoryResultSharedFlow()

    /**
     * 设置网关读属性超时时间结果
     */
    internal val setTimeoutFlow = MutableSharedFlow<Result<Unit>>()
    val setTimeoutResults = setTimeoutFlow.asRepositoryResultSharedFlow()

    suspend fun getReadTimeoutSettings(hostId: String) = GetReadTimeoutSettingsContinuation(this, hostId).run()

    /**
     * checked and cnt are forwarded unchanged, and no range check on cnt is done here.
     */
    suspend fun setReadTimeoutSettings(hostId: String, checked: Boolean, cnt: Int) =
        SetReadTimeoutSettingsContinuation(this, hostId, checked, cnt).run()
}
