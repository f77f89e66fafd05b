/*
 * Writes the read-attribute timeout settings, made of the checked flag and the cnt value, to the
 * repository for one host, then emits the result on setTimeoutFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostReadAttrTimeoutSettingsViewModel

/**
 * 设置超时设置信息
 */
class SetReadTimeoutSettingsContinuation(
    private val viewModel: HostReadAttrTimeoutSettingsViewModel,
    private val hostId: String,
    private val checked: Boolean,
    private val cnt: Int
) {
    suspend fun run() {
        viewModel.setTimeoutFlow.emit(viewModel.repository.setHostReadTimeoutSettings(hostId, checked, cnt))
    }
}
