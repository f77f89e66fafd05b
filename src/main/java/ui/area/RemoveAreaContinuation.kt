package ui.area

import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.ui.area.vm.AreaSettingsViewModel

suspend fun AreaSettingsViewModel.removeArea(hostId: String, area: Area) {
    // The repository result goes to the remove results unchanged; parentId travels with the area id.
    _removeResult.emit(
        repository.deleteRoom(
            hostId, area.id, area.parentId
        )
    )
}
