/*
 * Triggers a scene on a host through the repository and emits the result to sceneResults.
 */
package app.galririx.task

import com.alnonix.lmiotappv4.ui.device.control.vm.DeviceControlSceneViewModel

suspend fun DeviceControlSceneViewModel.controlScene(hostId: String, sceneId: String) {
    sceneResults.emit(repository.controlScene(hostId, sceneId))
}
