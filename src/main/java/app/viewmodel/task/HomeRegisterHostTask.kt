/*
 * Registers a host and emits the repository's result, success or failure alike, unchanged to
 * hostRegisterMutableFlow.
 */
package app.viewmodel.task

import kotlinx.coroutines.CoroutineScope
import com.alnonix.lmiotappv4.ui.main.fragment.vm.HomeViewModel

/**
 * As a suspend (CoroutineScope) -> Unit, an instance can be passed wherever such a suspend
 * function value is expected.
 */
class HomeRegisterHostTask(private val viewModel: HomeViewModel, private val hostId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    val result = viewModel.hostRepository.registerHost(hostId)
    viewModel.hostRegisterMutableFlow.emit(result)
    }
}
