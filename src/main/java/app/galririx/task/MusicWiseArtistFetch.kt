/*
 * Fetches the artist for one zone and emits it on nameResults. A failure is re-emitted as a new
 * Failure that keeps only its throwable.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicWiseViewModel
import app.ui.Result

suspend fun DeviceControlMusicWiseViewModel.getArtist(hostId: String, deviceId: String, deviceType: String, zoneId: String) {
    when (val result = repository.wiseGetArtist(hostId, deviceId, deviceType, zoneId)) {
        is Result.Success -> {
            // A null artist becomes an empty string, so a successful result always carries
            // non-null text.
            nameResults.emit(value = Result.Success(value = result.value.value ?: ""))
        }
        is Result.Failure -> nameResults.emit(value = Result.Failure(result.throwable, null))
    }
}
