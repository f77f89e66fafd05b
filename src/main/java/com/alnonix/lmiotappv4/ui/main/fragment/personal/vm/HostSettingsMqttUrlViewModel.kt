/*
 * mqttUrlFlow carries Unit results and mqttUrlResult exposes them through
 * asRepositoryResultSharedFlow. Nothing in this class emits into it.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.personal.vm

import androidx.lifecycle.ViewModel
import app.repository.HostRepository
import app.ui.Result
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import kotlinx.coroutines.flow.MutableSharedFlow

/** 主机 MQTT 设置 ViewModel */
class HostSettingsMqttUrlViewModel(
    val hostRepository: HostRepository
) : ViewModel() {
    val mqttUrlFlow = MutableSharedFlow<Result<Unit>>()
    val mqttUrlResult = mqttUrlFlow.asRepositoryResultSharedFlow()
}
