/*
 * Sends an onoff control request that turns a device off, or closes it if it is a curtain. It then
 * emits the device name to removeEvents, as a success or as a failure that carries the error.
 */
package app.viewmodel.task

import app.ui.Result
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.ui.main.fragment.vm.VoiceViewModel

suspend fun VoiceCloseDeviceTask(device: Device, viewModel: VoiceViewModel, hostId: String) {
    // Example: if appDeviceType() returns "curtain", the state sent is "close"; any other value
    // sends "off".
    val onState = when {
        device.appDeviceType() == "curtain" -> "close"
        else -> "off"
    }
    when (val result = viewModel.deviceRepository.controlDeviceByState(
        hostId,
        device.deviceId,
        device.deviceType,
        device.zoneId,
        "onoff",
        onState
    )) {
        is Result.Failure -> {
            viewModel.removeEvents.emit(Result.Failure(result.throwable, device.deviceName))
        }

        is Result.Success -> {
            viewModel.removeEvents.emit(Result.Success(device.deviceName))
        }
    }
}
