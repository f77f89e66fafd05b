package com.alnonix.lmiotappv4.ui.device.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.DeviceRepository
import app.ui.Result
import app.devicelist.actions.FilterSearchCoroutine
import app.devicelist.actions.SyncDevicesCoroutine
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.Device
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class DeviceListViewModel(
    val repository: DeviceRepository
) : ViewModel() {

    val searchText: MutableStateFlow<String?> = MutableStateFlow(null)

    // 搜索关键词事件流
    private val searchEvents: MutableSharedFlow<String> = MutableSharedFlow(replay = 1)

    // Device list with search applied
    val deviceListFlow: Flow<List<Device>> = searchEvents.asSharedFlow().flatMapLatest { key ->
        searchText.asSharedFlow().flatMapLatest {
            // flatMapLatest drops the previous filtering whenever a new key arrives or the
            // repository emits a new list, so only the latest list and key are shown.
            repository.observeDevices(it.orEmpty()).flatMapLatest { list ->
                filterSearch(list, key)
            }
        }
    }

    // Device list result flow
    val mutableDeviceListResult = MutableSharedFlow<Result<Unit>>()
    val deviceListResult = mutableDeviceListResult.asRepositoryResultSharedFlow()

    // Device search result flow
    val mutableSearchResult = MutableSharedFlow<Result<Unit>>()
    val searchResult = mutableSearchResult.asRepositoryResultSharedFlow()

    /**
     * Search devices
     */
    fun searchDevices(text: String) {
        viewModelScope.launch {
            // With replay = 1 the last key is kept, so a later collector still gets it. Until the
            // first call, deviceListFlow emits nothing.
            searchEvents.emit(text)
        }
    }

    /**
     * Fetches the gateway's devices again (pull to refresh); the list flow follows the database.
     */
    fun searchDevices() {
        viewModelScope.launch {
            SyncDevicesCoroutine(this@DeviceListViewModel, searchText.value.orEmpty()).run()
        }
    }

    /**
     * 过滤搜索列表
     */
    private fun filterSearch(list: List<Device>, searchKey: String): Flow<List<Device>> = flow {
        // Matched by name, pinyin initials, pinyin, then device id. An empty key matches every
        // device.
        FilterSearchCoroutine(list, searchKey).collect(this)
    }
}
