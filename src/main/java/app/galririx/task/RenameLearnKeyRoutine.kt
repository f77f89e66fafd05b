/*
 * Renames a learned key, reports the outcome on updateFlow rather than saveFlow, and reloads that
 * type's learned keys only after success.
 */
package app.galririx.task

import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun renameLearnKey(
  viewModel: DeviceControlInfraredViewModel,
  hostId: String,
  deviceId: String,
  typedId: String,
  keyId: String,
  newName: String,
) {
  when (val result = viewModel.repository.setLearnedKeyName(hostId, deviceId,
      typedId, keyId, newName)) {
    is Result.Failure -> viewModel.updateFlow.emit(Result.Failure(result.throwable, null))
    is Result.Success -> {
      viewModel.updateFlow.emit(Result.Success(Unit))
      // The reload uses typedId, the same type that the rename targeted.
      viewModel.getLearnKeys(hostId, deviceId, typedId)
    }
  }
}
