/*
 * Calls the same repository startLearning method with an extra false argument and emits the
 * returned status on learnResultFlow instead of learnStartFlow.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun stopLearnKey(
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
      keyName, false)
  viewModel.learnResultFlow.emit(status)
}
