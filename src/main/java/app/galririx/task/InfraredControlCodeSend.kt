/*
 * Sends a control value for one device through the repository and emits whatever result it returns
 * on addRemoteFlow.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlInfraredViewModel

suspend fun DeviceControlInfraredViewModel.controlInfraredCode(hostId: String, deviceId: String, value: String) =
    addRemoteFlow.emit(repository.controlInfraredCode(hostId, deviceId, value))
