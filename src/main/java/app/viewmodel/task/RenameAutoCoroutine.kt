package app.viewmodel.task

import androidx.recyclerview.widget.RecyclerView
import app.ui.PositionedValue
import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel

suspend fun AutoViewModel.renameAuto(
    hostId: String, autoId: String, newName: String, viewHolder: RecyclerView.ViewHolder
) {
    // A null name in the PositionedValue means the rename failed; otherwise it carries the new
    // name.
    when (autoRepository.renameAuto(hostId, autoId, newName)) {
        is Result.Failure -> nameEvents.emit(PositionedValue(null, viewHolder.adapterPosition))
        is Result.Success -> nameEvents.emit(PositionedValue(newName, viewHolder.adapterPosition))
    }
}
