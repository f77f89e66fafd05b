/*
 * Fetches the play state for one zone and emits it on titleResults. A failure is re-emitted as a
 * new Failure that keeps only its throwable.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicWiseViewModel
import app.ui.Result

suspend fun DeviceControlMusicWiseViewModel.getPlayState(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
    when (val result = repository.wiseGetPlayState(hostId, deviceId, deviceType, zoneId)) {
        is Result.Success -> {
            // Unlike the artist and song-name fetches, the value is passed on as it is, with no
            // empty-string fallback applied.
            titleResults.emit(value = Result.Success(value = result.value.value))
        }
        is Result.Failure -> titleResults.emit(value = Result.Failure(result.throwable, null))
    }
}
