/*
 * Replaces a host's stored home items with the given list in its given order, then notifies
 * shortcut listeners.
 */
package homeitem

import com.alnonix.lmiotappv4.model.HomeItem
import com.taltatro.app.oem.taltatro.ui.vm.TaltatroEditShortcutViewModel

suspend fun saveHomeItemList(
    viewModel: TaltatroEditShortcutViewModel,
    hostId: String,
    itemList: List<HomeItem>
) {
    viewModel.homeRepository.deleteHome(hostId)
    viewModel.homeRepository.saveItemOrder(itemList)
    // Emits only after both the delete and the save have returned.
    viewModel.shortcutEvents.emit(Unit)
}
