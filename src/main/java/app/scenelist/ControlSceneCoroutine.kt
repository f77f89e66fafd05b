/*
 * Asks the scene repository to run a scene and reports the outcome as a message event. A failure
 * carries the throwable, and a success carries the scene id.
 */
package app.scenelist

import app.ui.Result
import com.alnonix.lmiotappv4.ui.scene.SceneListViewModel

internal suspend fun SceneListViewModel.controlScene(hostId: String, sceneId: String) {
    when (val result = sceneRepository.controlScene(hostId, sceneId)) {
        is Result.Failure -> messageEvents.emit(Result.Failure(result.throwable, null))
        is Result.Success -> messageEvents.emit(Result.Success(sceneId))
    }
}
