/*
 * Fetches the song name for one zone and emits it on stateResults. A failure is turned into a new
 * Failure carrying the same throwable.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicWiseViewModel
import app.ui.Result

suspend fun DeviceControlMusicWiseViewModel.getSongName(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
    when (val result = repository.wiseGetSongName(hostId, deviceId, deviceType, zoneId)) {
        is Result.Success -> {
            // A missing song name is sent as an empty string rather than null, matching the artist
            // fetch.
            stateResults.emit(value = Result.Success(value = result.value.value ?: ""))
        }
        is Result.Failure -> stateResults.emit(value = Result.Failure(result.throwable, null))
    }
}
