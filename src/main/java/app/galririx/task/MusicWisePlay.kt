package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicWiseViewModel

/**
 * Emits the play result on playResults; pos is passed through as text.
 */
suspend fun DeviceControlMusicWiseViewModel.play(hostId: String, deviceId: String, deviceType: String, zoneId: String, pos: String) {
    playResults.emit(repository.wisePlay(hostId, deviceId, deviceType, zoneId, pos))
}
