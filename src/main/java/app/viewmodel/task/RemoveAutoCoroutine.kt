/*
 * Removes an automation when invoked on a coroutine scope and reports through count events:
 * success carries the row's adapter position, read after the repository call returns, while
 * failure carries the error with a null value.
 */
package app.viewmodel.task

import kotlinx.coroutines.CoroutineScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel

class RemoveAutoCoroutine(
    private val viewModel: AutoViewModel, private val hostId: String, private val autoId: String, private val viewHolder: RecyclerView.ViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
    when (val result = autoRepository.removeAuto(hostId, autoId)) {
        is Result.Failure -> countEvents.emit(Result.Failure(result.throwable, null))
        is Result.Success -> countEvents.emit(Result.Success(viewHolder.adapterPosition))
    }
    }
}
