/*
 * Pushes a host id into the home view model's hostIdQuery flow.
 */
package homeitem

import com.taltatro.app.oem.taltatro.ui.vm.TaltatroHomeViewModel

suspend fun setHostId(viewModel: TaltatroHomeViewModel, hostId: String) {
    viewModel.hostIdQuery.emit(hostId)
}
