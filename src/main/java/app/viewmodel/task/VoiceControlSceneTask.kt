/*
 * Triggers a scene and emits its name to voiceEvents on success. On failure it emits the error
 * with a null value, so the scene name is not carried.
 */
package app.viewmodel.task

import app.ui.Result
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.ui.main.fragment.vm.VoiceViewModel

suspend fun VoiceControlSceneTask(viewModel: VoiceViewModel, hostId: String, scene: Scene) {
    when (val result = viewModel.sceneRepository.controlScene(hostId, scene.id)) {
        is Result.Failure -> viewModel.voiceEvents.emit(Result.Failure(result.throwable, null))
        is Result.Success -> viewModel.voiceEvents.emit(Result.Success(scene.name))
    }
}
