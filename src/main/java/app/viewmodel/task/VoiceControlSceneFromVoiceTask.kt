/*
 * Triggers a scene by id and echoes the given command string through stringEvents, wrapped as a
 * success or as a failure that carries the error.
 */
package app.viewmodel.task

import app.ui.Result
import com.alnonix.lmiotappv4.ui.main.fragment.vm.VoiceViewModel

suspend fun VoiceControlSceneFromVoiceTask(
    viewModel: VoiceViewModel,
    hostId: String,
    sceneId: String,
    command: String
) {
    when (val result = viewModel.sceneRepository.controlScene(hostId, sceneId)) {
        is Result.Failure -> viewModel.stringEvents.emit(Result.Failure(result.throwable, command))
        is Result.Success -> viewModel.stringEvents.emit(Result.Success(command))
    }
}
