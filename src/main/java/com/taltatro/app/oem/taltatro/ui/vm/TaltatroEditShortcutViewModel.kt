/*
 * Gives the shortcut editor two lists of home items for a search keyword and a save action.
 * Setting searchKeyword starts both lists: each fetches the keyword's home items from the
 * repository and passes them through its own filter collector. saveData hands the edited items to
 * homeitem.saveHomeItemList, and shortcutEventFlow is the read-only view of the resulting events.
 */
package com.taltatro.app.oem.taltatro.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.alnonix.lmiotappv4.model.HomeItem
import homeitem.HostDeviceItemsFilter
import homeitem.HostSceneItemsFilter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import app.repository.HomeRepository

class TaltatroEditShortcutViewModel(
    val homeRepository: HomeRepository,
) : ViewModel() {

    /**
     * Starts as null, and filterNotNull holds both lists back until a keyword is assigned.
     */
    val searchKeyword = MutableStateFlow<String?>(null)

    // Home items of the current keyword, passed through the filter's collector
    val shortcutItems = searchKeyword.filterNotNull().flatMapLatest { keyword ->
        flow<List<HomeItem>> {
            // The filter wraps this flow's own collector, so whatever it emits becomes the output
            // of shortcutItems; a new keyword cancels this collection through flatMapLatest.
            homeRepository.fetchHomeItemListFlow(keyword).collect(HostDeviceItemsFilter(this))
        }
    }

    val shortcutItemsSecond = searchKeyword.filterNotNull().flatMapLatest { keyword ->
        flow<List<HomeItem>> {
            homeRepository.fetchHomeItemListFlow(keyword).collect(HostSceneItemsFilter(this))
        }
    }

    /**
     * No replay or buffer, so an event emitted while nothing collects is lost.
     */
    val shortcutEvents = MutableSharedFlow<Unit>()
    var shortcutEventFlow = shortcutEvents.asSharedFlow()

    /** The given items replace the host's home items (in this order); then the save event goes out. */
    fun saveData(hostId: String, items: List<HomeItem>) {
        // Runs in viewModelScope, so the save is cancelled if the ViewModel is cleared first.
        viewModelScope.launch { homeitem.saveHomeItemList(this@TaltatroEditShortcutViewModel, hostId, items) }
    }

}
