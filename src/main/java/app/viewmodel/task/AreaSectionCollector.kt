/*
 * Turns each emitted area list into a flat section list: areas are bucketed by parent name in the
 * view model's shared map, each bucket expands to a header then its items, and both collections
 * are rebuilt per emission before forwarding downstream.
 */
package app.viewmodel.task

import com.alnonix.lmiotappv4.data.area.AreaSection
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel
import kotlinx.coroutines.flow.FlowCollector

// Groups the areas by parent name into header and item sections before passing them on.
class AreaSectionCollector(val downstream: FlowCollector<Any?>, val viewModel: AreaViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val areas = value as List<Area>

        viewModel.areasByKey.clear()
        viewModel.sections.clear()

        areas.forEach { item ->
            val list = viewModel.areasByKey[item.parentName] ?: run {
                val newList = ArrayList<Area>()
                viewModel.areasByKey[item.parentName] = newList
                newList
            }
            list.add(item)
        }

        // For example, a group A holding areas x and y adds a header A, then item x, then item y.
        viewModel.areasByKey.forEach { (name, values) ->
            viewModel.sections.add(AreaSection(true, name, null))
            values.forEach { area ->
                viewModel.sections.add(AreaSection(false, area.name, area))
            }
        }

        downstream.emit(viewModel.sections)
    }

}
