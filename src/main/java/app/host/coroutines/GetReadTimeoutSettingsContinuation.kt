/*
 * Reads the host's read-attribute timeout settings from the view model's repository and emits the
 * result, unchanged, on timeoutFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostReadAttrTimeoutSettingsViewModel

/**
 * 获取 Host 读属性超时设置
 */
class GetReadTimeoutSettingsContinuation(
    private val viewModel: HostReadAttrTimeoutSettingsViewModel,
    private val hostId: String
) {
    suspend fun run() {
        viewModel.timeoutFlow.emit(viewModel.repository.getHostReadTimeoutSettings(hostId))
    }
}
