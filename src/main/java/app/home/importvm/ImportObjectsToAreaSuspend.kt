/*
 * Maps home items to area object builders, asks the area repository to import them into the given
 * area on a host, and emits the repository's result on the view model's result flow.
 */
package app.home.importvm

import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.mapper.toAreaObjectBuilder
import com.alnonix.lmiotappv4.ui.main.fragment.home.vm.ImportViewModel
import com.taltatro.mqtt.sdk.constant.AreaObjectType

suspend fun ImportObjectsToAreaSuspend(
    flag: Int,
    viewModel: ImportViewModel,
    hostId: String,
    area: Area,
    items: List<HomeItem>
) {
    // Only flag 4 selects devices; any other value imports the items as scenes.
    val objectType = if (flag == 4) AreaObjectType.device else AreaObjectType.scene
    val resultFlow = viewModel.resultFlow
    val builders = items.map {
        it.toAreaObjectBuilder(area.id)
    }
    val invoke = viewModel.areaRepository.importAreaObjects(hostId,
        area.id,
        area.name,
        area.parentId,
        objectType,
        builders)
    resultFlow.emit(invoke)
}
