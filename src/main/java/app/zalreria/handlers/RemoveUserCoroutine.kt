/*
 * Removes a user from a host through the repository and reports the outcome on the view model's id
 * result flow.
 */
package app.zalreria.handlers

import androidx.recyclerview.widget.RecyclerView
import app.ui.Result
import com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel

public suspend fun removeUser(
  model: ZalreRiaViewModel,
  hostId: String,
  userId: String,
  viewHolder: RecyclerView.ViewHolder
) {
  // Each branch carries the view holder's binding adapter position, read only after the suspending
  // removal returns.
  when (val result = model.hostRepository.removeUser(hostId, userId)) {
    is Result.Failure -> model.mutableIdResult.emit(Result.Failure(result.throwable, viewHolder.bindingAdapterPosition))
    is Result.Success -> model.mutableIdResult.emit(Result.Success(viewHolder.bindingAdapterPosition))
  }
}
