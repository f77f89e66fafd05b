/*
 * Sends a play or pause command through repository2, then emits that result unchanged on
 * actionEvents.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicSbkViewModel

suspend fun playOrPauseCoroutine(
    model: DeviceControlMusicSbkViewModel,
    hostId: String, deviceId: String, deviceType: String, zoneId: String, play: Boolean) {
    val result = model.repository2.playOrPause(hostId, deviceId, deviceType, zoneId, play)
    model.actionEvents.emit(result)
}
