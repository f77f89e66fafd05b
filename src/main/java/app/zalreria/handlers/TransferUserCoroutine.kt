/*
 * Transfers a host to another user, then updates local host data and emits on the add result flow.
 */
package app.zalreria.handlers

import app.ui.Result
import app.device.HostUserRights
import com.alnonix.lmiotappv4.ui.user.ZalreRiaViewModel

public suspend fun transfer(
  model: ZalreRiaViewModel,
  hostId: String,
  userId: String,
  deleteSelf: Boolean
) {
  // Passes the inverse of deleteSelf to the repository.
  when (val result = model.hostRepository.transfer(hostId, userId, !deleteSelf)) {
    is Result.Failure -> {
      // Failure carries no position and returns before any local change.
      model.mutableAddResult.emit(Result.Failure(result.throwable, null))
      return
    }
    is Result.Success -> {
      // Either drop the host locally or keep it with an updated user type
      if (deleteSelf) {
        model.hostRepository.deleteHost(hostId)
      } else {
        // Stores the third HostUserRights constant's name as the user type.
        model.hostRepository.appDatabase.hostDao()
          .updateUserTypeCode(hostId, HostUserRights.values()[2].name)
      }
      model.mutableAddResult.emit(Result.Success(Unit))
    }
  }
}
