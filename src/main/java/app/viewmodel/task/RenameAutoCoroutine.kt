/*
 * Renames an automation when invoked on a coroutine scope and emits a positioned value on name
 * events, pairing the row's adapter position with the new name on success or with null on failure;
 * the position is read once the repository call completes.
 */
package app.viewmodel.task

import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.PositionedValue
import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel

class RenameAutoCoroutine(
    private val viewModel: AutoViewModel, private val hostId: String, private val autoId: String, private val newName: String, private val viewHolder: RecyclerView.ViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    when (autoRepository.renameAuto(hostId, autoId, newName)) {
        is Result.Failure -> nameEvents.emit(PositionedValue(null, viewHolder.adapterPosition))
        is Result.Success -> nameEvents.emit(PositionedValue(newName, viewHolder.adapterPosition))
    }
    }
}
