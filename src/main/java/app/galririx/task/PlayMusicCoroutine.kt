/*
 * Asks the view model's repository to play a song on one zone of a host device, then emits the
 * returned result on the view model's playOrPauseRequests flow.
 */
package app.galririx.task

import app.galririx.task.DeviceControlMusicViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.PlayMusicCoroutine(
    viewModel: DeviceControlMusicViewModel,
    hostId: String,
    deviceId: String,
    deviceType: String,
    zoneId: String,
    songId: String,
    songName: String
) {
    val rest = viewModel.repository.sbkPlay(
        hostId,
        deviceId,
        deviceType,
        zoneId,
        songId,
        songName
    )
    viewModel.playOrPauseRequests.emit(rest)
}
