package app.viewmodel.task

import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel

suspend fun AreaViewModel.deleteRoom(
    hostId: String,
    areaId: String,
    parentId: String,
) {
    // Deletion is reported on the save events, not the load events.
    saveResultEvents.emit(repository.deleteRoom(hostId, areaId, parentId))
}
