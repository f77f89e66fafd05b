/*
 * Enables a user's authorization on a host through the repository and reports the outcome on the
 * view model's count result flow.
 */
package app.zalreria.handlers

import androidx.recyclerview.widget.RecyclerView
import app.ui.Result
import com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel

public suspend fun agreeUser(
  model: ZalreRiaViewModel,
  hostId: String,
  userId: String,
  viewHolder: RecyclerView.ViewHolder,
) {
  // Both branches attach the holder's binding adapter position, read only after the suspending
  // call returns.
  when (val result = model.hostRepository.dealAuthorization(hostId, userId, enable = true)) {
    is Result.Failure -> model.mutableCountResult.emit(Result.Failure(result.throwable, viewHolder.bindingAdapterPosition))
    is Result.Success -> model.mutableCountResult.emit(Result.Success(viewHolder.bindingAdapterPosition))
  }
}
