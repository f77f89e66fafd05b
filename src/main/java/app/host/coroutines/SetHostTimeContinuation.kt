/*
 * Sends the given Date to the repository as the host's new time and emits the repository's result,
 * unchanged, on the view model's rebootHostFlow.
 */
package app.host.coroutines

import com.alnonix.lmiotappv4.ui.host.vm.HostDetailViewModel
import java.util.Date

/**
 * 修改host设备的时间
 */
class SetHostTimeContinuation(
    private val viewModel: HostDetailViewModel,
    private val hostId: String,
    private val currentTimeDate: Date
) {
    suspend fun run() {
        viewModel.rebootHostFlow.emit(viewModel.hostRepository.updateHostTime(hostId, currentTimeDate))
    }
}
