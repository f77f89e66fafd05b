/*
 * Fetches a device's loop mode through the view model's repository and emits the outcome on
 * loopModeRequests, the flow from which loopModeResults is derived.
 */
package app.galririx.task

import app.ui.Result

suspend fun getLoopModeCoroutine(viewModel: DeviceControlMusicViewModel, hostId: String, deviceId: String, deviceType: String, zoneId: String) {
    val result = viewModel.repository.getLoopMode(hostId, deviceId, deviceType, zoneId)
    // A failure is re-emitted with the same throwable and null as its second argument.
    when (result) {
        is Result.Failure -> viewModel.loopModeRequests.emit(Result.Failure(result.throwable, null))
        is Result.Success -> {
            // A missing loop mode value is reported as an empty string
            val loopMode = result.value.value ?: ""
            viewModel.loopModeRequests.emit(Result.Success(loopMode))
        }
    }
}
