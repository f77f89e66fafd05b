/*
 * Deletes a learned key, reports the outcome on saveFlow, and reloads that type's learned keys
 * only after success.
 */
package app.galririx.task

import app.ui.Result
import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun removeLearnKey(
  viewModel: DeviceControlInfraredViewModel,
  hostId: String,
  deviceId: String,
  typeId: String,
  keyId: String,
) {
  when (val result = viewModel.repository.removeLearnedKey(hostId, deviceId,
      typeId, keyId)) {
    is Result.Failure -> viewModel.saveFlow.emit(Result.Failure(result.throwable, null))
    is Result.Success -> {
      viewModel.saveFlow.emit(Result.Success(Unit))
      // The reload is requested only after the success is emitted, and a failure triggers none.
      viewModel.getLearnKeys(hostId, deviceId, typeId)
    }
  }
}
