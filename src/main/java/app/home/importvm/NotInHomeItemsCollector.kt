/*
 * Turns a list of home items into sectioned rows for the import list, keeping only the groups the
 * filter type allows, and passes them to the downstream collector. Each kept group starts with a
 * partition header that holds the localized group name and the group's size, followed by its items
 * mapped to import rows. Areas come first, then scenes, then devices.
 */
package app.home.importvm

import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.mapper.toHomeImportItem
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.ImportViewModel
import app.ui.adapter.ImportItemAdapter
import kotlinx.coroutines.flow.FlowCollector

class NotInHomeItemsCollector(
    private val downstream: FlowCollector<List<Any>>,
    private val filterType: Int,
    private val viewModel: ImportViewModel
) : FlowCollector<List<HomeItem>> {
    // itemType: 3 = area, 2 = scene, 1 = device; filterType 1 shows every group
    override suspend fun emit(value: List<HomeItem>) {
        val list = ArrayList<Any>()
        if (filterType == 1) {
            val area = value.filter { it.itemType == 3 }
            // An empty group gets no header, so an input with no matching items yields an empty
            // list.
            if (area.isNotEmpty()) {
                list.add(ImportItemAdapter.Item(viewModel.app().getString(R.string.area), area.size, null, ImportItemAdapter.Type.PARTITION))
                list.addAll(area.map { it.toHomeImportItem() })
            }
        }
        // Scenes are shown for filter types 1 and 5. With two scenes and filter type 5, the list
        // holds one scene header with count 2, then two scene rows.
        if (filterType == 1 || filterType == 5) {
            val scene = value.filter { it.itemType == 2 }
            if (scene.isNotEmpty()) {
                list.add(ImportItemAdapter.Item(viewModel.app().getString(R.string.scene), scene.size, null, ImportItemAdapter.Type.PARTITION))
                list.addAll(scene.map { it.toHomeImportItem() })
            }
        }
        // Devices are shown for filter types 1 and 6. Any other filter type yields an empty list.
        if (filterType == 1 || filterType == 6) {
            val device = value.filter { it.itemType == 1 }
            if (device.isNotEmpty()) {
                list.add(ImportItemAdapter.Item(viewModel.app().getString(R.string.device), device.size, null, ImportItemAdapter.Type.PARTITION))
                list.addAll(device.map { it.toHomeImportItem() })
            }
        }
        // The list is emitted even when empty, so each upstream update reaches downstream.
        downstream.emit(list)
    }
}
