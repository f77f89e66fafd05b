package app.viewmodel.task

import androidx.recyclerview.widget.RecyclerView
import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel

suspend fun AutoViewModel.removeAuto(
    hostId: String, autoId: String, viewHolder: RecyclerView.ViewHolder
) {
    // The position is read after removal returns, so it may differ from the tapped row.
    when (val result = autoRepository.removeAuto(hostId, autoId)) {
        is Result.Failure -> countEvents.emit(Result.Failure(result.throwable, null))
        is Result.Success -> countEvents.emit(Result.Success(viewHolder.adapterPosition))
    }
}
