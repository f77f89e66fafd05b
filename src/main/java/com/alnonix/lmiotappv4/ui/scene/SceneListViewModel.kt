/*
 * Combines a search text and a repository query value into a live, filtered scene list. The list
 * only starts emitting after searchScene has been called and searchTextState holds a non-null
 * value. After that, a change to either value restarts the inner repository observation. Separate
 * public shared flows carry scene-list results and message results.
 */
package com.alnonix.lmiotappv4.ui.scene

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Scene
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.repository.SceneRepository
import app.ui.Result
import app.scenelist.searchScenes

class SceneListViewModel(
    val sceneRepository: SceneRepository,
) : ViewModel() {

    val searchTextState = MutableStateFlow<String?>(null)

    /**
     * Replays the last text, so a collector that subscribes after searchScene still gets a list.
     */
    private val searchTextEvents = MutableSharedFlow<String>(replay = 1)

    /**
     * flatMapLatest cancels the previous inner flow. For example, after searchScene("a") and then
     * searchScene("ab"), only "ab" filters the repository's results.
     */
    val sceneListFlow: Flow<List<Scene>> = searchTextEvents
        .filterNotNull()
        .flatMapLatest { searchText ->
            searchTextState
                .filterNotNull()
                .flatMapLatest { stateText ->
                    sceneRepository.observeScenes(stateText)
                        .flatMapLatest { scenes ->
                            scenes.searchScenes(searchText)
                        }
                }
        }

    fun searchScene(text: String) {
        viewModelScope.launch {
            searchTextEvents.emit(text)
        }
    }

    // Emits the scenes matching the search text
    private fun List<Scene>.searchScenes(searchText: String): Flow<List<Scene>> = flow {
        // Chinese-character, first-letter and pinyin matches (app/scenelist); an empty text keeps every scene.
        searchScenes(this@searchScenes, searchText)
    }

    /**
     * This flow is public and mutable, so any caller can emit into it; collectors read it through
     * sceneListResults.
     */
    val sceneListEvents = MutableSharedFlow<Result<List<Scene>>>()
    val sceneListResults: SharedFlow<Result<List<Scene>>> = sceneListEvents.asRepositoryResultSharedFlow()

    val messageEvents = MutableSharedFlow<Result<String>>()
    val messageResults: SharedFlow<Result<String>> = messageEvents.asRepositoryResultSharedFlow()
}
