package app.viewmodel.task

import com.alnonix.lmiotappv4.ui.main.fragment.vm.HomeViewModel

/**
 * Forwards the registration result unchanged, failures included, to hostRegisterChannel.
 */
suspend fun homeRegisterHostTask(viewModel: HomeViewModel, hostId: String) {
    val result = viewModel.hostRepository.registerHost(hostId)
    viewModel.hostRegisterChannel.emit(result)
}
