/*
 * Toggles an automation and reports the outcome as a status code paired with the row's adapter
 * position: 2 or 1 on success for enable or disable, -2 or -1 on failure.
 */
package app.viewmodel.task

import androidx.recyclerview.widget.RecyclerView
import app.ui.PositionedValue
import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.AutoViewModel

suspend fun EnableAutoCoroutine(
    viewModel: AutoViewModel, hostId: String, autoId: String, enable: Boolean, viewHolder: RecyclerView.ViewHolder
) = with(viewModel) {
    when (autoRepository.enableAuto(hostId, autoId, enable)) {
        is Result.Failure -> statusEvents.emit(PositionedValue(if (enable) -2 else -1, viewHolder.adapterPosition))
        is Result.Success -> statusEvents.emit(PositionedValue(if (enable) 2 else 1, viewHolder.adapterPosition))
    }
}
