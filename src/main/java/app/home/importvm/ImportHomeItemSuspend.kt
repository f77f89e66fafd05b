/*
 * Appends imported home items after the host's stored ones, renumbers them all, replaces the
 * host's stored list and reports success on the view model's result flow.
 */
package app.home.importvm

import app.ui.Result
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.ImportViewModel

suspend fun ImportHomeItemSuspend(
    viewModel: ImportViewModel,
    hostId: String,
    homeItemList: List<HomeItem>
) {
    viewModel.homeRepository.run {
        val local = database.homeItemDao().getItemsByHost(hostId)
        val combine = ArrayList<HomeItem>().apply {
            addAll(local)
            addAll(homeItemList)
        }
        // Order is the position in the combined list, so with 3 stored and 2 imported items the
        // imported ones get orders 3 and 4.
        combine.forEachIndexed { index, item ->
            item.order = index
            // Bluetooth devices are bound to the host they are imported into
            item.device?.run {
                if (deviceType?.startsWith("ble_wifi") == true) {
                    item.hostId = hostId
                } else if (deviceType?.startsWith("ble_mesh") == true) {
                    item.hostId = hostId
                }
            }
        }
        // The stored items were read into the combined list first, so deleting here keeps them
        // when the combined list is saved.
        deleteHome(hostId)
        saveItemOrder(combine)
    }
    viewModel.resultFlow.emit(Result.Success(Unit))
}
