/*
 * Switches a room on or off via the repository, emitting the outcome as a load-result event.
 */
package app.viewmodel.task

import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel

suspend fun AreaViewModel.controlRoom(
    hostId: String, areaId: String, parentId: String, on: Boolean
) {
    loadResultEvents.emit(repository.controlRoom(hostId, parentId, areaId, on))
}
