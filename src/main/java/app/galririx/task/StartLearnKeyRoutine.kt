/*
 * Asks the repository to begin learning one key for a zone and type, then emits the returned
 * status on learnStartFlow.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun startLearnKey(
  viewModel: DeviceControlInfraredViewModel,
  hostId: String,
  deviceId: String,
  deviceType: String,
  zoneId: String,
  typeId: String,
  keyId: String,
  keyName: String,
) {
  val status =
    viewModel.repository.startLearning(hostId, deviceId, deviceType, zoneId, typeId, keyId,
      keyName)
  viewModel.learnStartFlow.emit(status)
}
