/*
 * Streams the home item list for the id held in selectedId and launches saves of an edited item
 * list in the view model's scope. It also holds a shared flow for refresh events.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home.vm

import androidx.lifecycle.ViewModel
import com.alnonix.lmiotappv4.model.HomeItem
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import app.repository.HomeRepository
import androidx.lifecycle.viewModelScope
import app.home.importvm.SaveHomeItemListSuspend
import kotlinx.coroutines.launch

class EditShortcutViewModel(
    val homeRepository: HomeRepository,
) : ViewModel() {
    val selectedId = MutableStateFlow<String?>(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val items: Flow<List<HomeItem>> = selectedId.asStateFlow().flatMapLatest {
        homeRepository.fetchHomeItemListFlow(it.orEmpty())
    }

    /**
     * With no replay or buffer, emit suspends until every collector has received the event. An
     * event sent while nothing is collecting is lost.
     */
    val refreshEvents = MutableSharedFlow<Unit>()
    var refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()

    fun saveAllItem(hostId: String, itemList: List<HomeItem>) {
        // The save is cancelled if the view model is cleared before it finishes.
        viewModelScope.launch { SaveHomeItemListSuspend(this@EditShortcutViewModel, hostId, itemList) }
    }
}
