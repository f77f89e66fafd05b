package com.alnonix.lmiotappv4.ui.area.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Area
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import app.repository.AreaRepository
import app.ui.Result
import ui.area.removeArea

@OptIn(ExperimentalCoroutinesApi::class)
class AreaSettingsViewModel(val repository: AreaRepository) : ViewModel() {

    val hostIdState = MutableStateFlow<String?>(null)

    /**
     * Stays empty until hostIdState is set. Changing the host switches to that host's floors.
     */
    val areas: Flow<List<Area>> = hostIdState
        .filterNotNull()
        .flatMapLatest { hostId -> repository.database.areaDao().observeTopAreas(hostId) }

    private val _editResult = MutableSharedFlow<Result<Unit>>()
    val editResults = _editResult.asRepositoryResultSharedFlow()

    val _removeResult = MutableSharedFlow<Result<Unit>>()
    val removeResults = _removeResult.asRepositoryResultSharedFlow()

    /**
     * A null id or area throws here. Its result, success or failure, goes to whoever
     * collects editResults.
     */
    fun editArea(hostId: String?, area: Area?) {
        viewModelScope.launch {
            val result = repository.editArea(hostId!!, area!!)
            _editResult.emit(result)
        }
    }

    /** Deletes the area (ui.area.removeArea); its result goes to whoever collects removeResults. */
    fun deleteArea(hostId: String, area: Area) {
        viewModelScope.launch { removeArea(hostId, area) }
    }
}
