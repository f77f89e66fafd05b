/*
 * Deletes a room through the repository when invoked as a suspend block on a coroutine scope, and
 * publishes the repository's result to the view model's save-result events.
 */
package app.viewmodel.task

import kotlinx.coroutines.CoroutineScope
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AreaViewModel

class DeleteRoomCoroutine(
    private val viewModel: AreaViewModel,
    private val hostId: String,
    private val areaId: String,
    private val currAreaId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    saveResultEvents.emit(repository.deleteRoom(hostId, areaId, currAreaId))
    }
}
