/*
 * Replaces the host's stored home items with the given list by deleting and then saving, and then
 * emits a refresh event so observers reload.
 */
package app.home.importvm

import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.EditShortcutViewModel

suspend fun SaveHomeItemListSuspend(
    viewModel: EditShortcutViewModel,
    hostId: String,
    itemList: List<HomeItem>
) {
    viewModel.homeRepository.deleteHome(hostId)
    viewModel.homeRepository.saveItemOrder(itemList)
    viewModel.refreshEvents.emit(Unit)
}
