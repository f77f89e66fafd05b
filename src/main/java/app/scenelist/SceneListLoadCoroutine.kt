/*
 * Fetches a host's scene list from the repository and emits the result unchanged to
 * sceneListEvents.
 */
package app.scenelist

import com.alnonix.lmiotappv4.ui.scene.SceneListViewModel

internal suspend fun SceneListViewModel.loadSceneList(hostId: String) {
    sceneListEvents.emit(sceneRepository.getSceneList(hostId))
}
