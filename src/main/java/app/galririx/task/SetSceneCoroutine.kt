/*
 * Applies a scene by id and name through repository2, then emits the result unchanged on
 * controlEvents for its collectors.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlMusicSbkViewModel

suspend fun setSceneCoroutine(
    model: DeviceControlMusicSbkViewModel,
    hostId: String, deviceId: String, deviceType: String, zoneId: String, sceneId: String, sceneName: String) {
    val result = model.repository2.sbkSetScene(hostId, deviceId, deviceType, zoneId, sceneId, sceneName)
    model.controlEvents.emit(result)
}
