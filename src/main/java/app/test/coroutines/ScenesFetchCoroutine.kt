/*
 * Loads a host's scenes from the scene DAO and emits them to mutableScenes.
 */
package app.test.coroutines

import com.alnonix.lmiotappv4.ui.test.TestViewModel

suspend fun TestViewModel.loadScenes(hostId: String) {
    mutableScenes.emit(sceneRepository.database.sceneDao().loadScenes(hostId))
}
