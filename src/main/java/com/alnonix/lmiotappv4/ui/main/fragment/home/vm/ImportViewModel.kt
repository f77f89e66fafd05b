/*
 * Builds the lists behind an import screen: home items a host does not yet show, or devices and
 * scenes outside an area. Callers set hostIdFlow, flagFlow and, for area lists, areaIdFlow. Each
 * list flow waits until every input it reads is non-null. A new value in any input restarts the
 * chain through flatMapLatest, which cancels the older inner flow. Each list is one PARTITION
 * header with a label and an item count, then one entry per item. Imports are launched in
 * viewModelScope through suspend helpers that receive this view model.
 */
package com.alnonix.lmiotappv4.ui.main.fragment.home.vm

import app.ui.adapter.ImportItemAdapter
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.alnonix.lmiotappv4.R
import com.alnonix.lmiotappv4.extensions.asRepositoryResultSharedFlow
import com.alnonix.lmiotappv4.model.mapper.toHomeImportItem
import com.alnonix.lmiotappv4.model.mapper.toHomeItem
import app.ui.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.repository.AreaRepository
import app.repository.HomeRepository
import androidx.lifecycle.viewModelScope
import app.home.importvm.ImportHomeItemSuspend
import app.home.importvm.ImportObjectsToAreaSuspend
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.HomeItem
import kotlinx.coroutines.launch

class ImportViewModel(
    application: Application,
    val homeRepository: HomeRepository,
    val areaRepository: AreaRepository
) : AndroidViewModel(application) {

    /**
     * Both start as null, and filterNotNull keeps the list flows silent until a caller sets them.
     */
    val hostIdFlow = MutableStateFlow<String?>(null)
    val flagFlow = MutableStateFlow<Int?>(null)

    /**
     * Only notInAreaObjectsFlow reads this, so the home list does not depend on an area being set.
     */
    val areaIdFlow = MutableStateFlow<String?>(null)

    /**
     * A MutableSharedFlow built with no arguments has no replay, so an emission made while nothing
     * collects is lost.
     */
    val resultFlow = MutableSharedFlow<Result<Unit>>()
    val repositoryResults = resultFlow.asRepositoryResultSharedFlow()

    /**
     * Here the flag only picks the header label: 3 gives the scene label and any other value gives
     * the device label. The repository gets the home item list flow of the same host, and a fresh
     * list is built on each emission of its flow.
     */
    val notInHomeItemsFlow: Flow<MutableList<ImportItemAdapter.Item>> =
        flagFlow.filterNotNull().flatMapLatest { flag ->
            hostIdFlow.filterNotNull().flatMapLatest { hostId ->
                homeRepository.fetchNotInHomeItemListFlow(hostId, homeRepository.fetchHomeItemListFlow(hostId)).map { items ->
                    val list = ArrayList<ImportItemAdapter.Item>()
                    // The header's count is items.size, so two items give three entries, with the
                    // header holding 2.
                    list.add(
                        ImportItemAdapter.Item(
                            app().getString(
                                if (flag == 3) R.string.scene else R.string.device
                            ), items.size, null, ImportItemAdapter.Type.PARTITION
                        )
                    )
                    for (item in items) {
                        list.add(item.toHomeImportItem())
                    }
                    list
                }
            }
        }

    // Flag 3 lists the scenes of an area, flag 4 its devices.
    val notInAreaObjectsFlow: Flow<MutableList<ImportItemAdapter.Item>> =
        areaIdFlow.filterNotNull().flatMapLatest { areaId ->
            flagFlow.filterNotNull().flatMapLatest { flag ->
                hostIdFlow.filterNotNull().flatMapLatest { hostId ->
                    flow {
                        // This flow emits once per combination of inputs, so later database
                        // changes show up only after an input changes. A flag other than 3 or 4
                        // emits an empty list with no header.
                        val list = ArrayList<ImportItemAdapter.Item>()
                        if (flag == 3) {
                            list.addAll(loadSceneItems(hostId, areaId))
                        } else if (flag == 4) {
                            list.addAll(loadDeviceItems(hostId, areaId))
                        }
                        emit(list)
                    }
                }
            }
        }

    /**
     * A null result from the DAO becomes an empty list, which still yields a header with count 0.
     */
    private suspend fun loadDeviceItems(hostId: String, areaId: String): List<ImportItemAdapter.Item> {
        val list = ArrayList<ImportItemAdapter.Item>()
        val devices = areaRepository.database
            .deviceDao()
            .getDevicesOutsideArea(hostId, areaId).orEmpty()
            .map { it.toHomeItem() }
        list.add(
            ImportItemAdapter.Item(
                app().getString(
                    R.string.device
                ), devices.size, null, ImportItemAdapter.Type.PARTITION
            )
        )
        for (item in devices) {
            list.add(item.toHomeImportItem())
        }
        return list
    }

    /**
     * Scenes are filtered in memory. Since areaId is non-null, a scene whose secondaryAreaId is
     * null is kept, and only scenes whose secondaryAreaId equals areaId are dropped.
     */
    private suspend fun loadSceneItems(hostId: String, areaId: String): List<ImportItemAdapter.Item> {
        val list = ArrayList<ImportItemAdapter.Item>()
        val scenes = areaRepository.database
            .sceneDao()
            .loadScenes(hostId).filter { it.secondaryAreaId != areaId }
            .map { it.toHomeItem() }
        list.add(
            ImportItemAdapter.Item(
                app().getString(
                    R.string.scene
                ), scenes.size, null, ImportItemAdapter.Type.PARTITION
            )
        )
        for (item in scenes) {
            list.add(item.toHomeImportItem())
        }
        return list
    }

    fun app(): Application = getApplication()

    /**
     * The launch returns at once, and the work is cancelled if the view model is cleared before it
     * ends.
     */
    fun importItem(hostId: String, items: List<HomeItem>) {
        viewModelScope.launch { ImportHomeItemSuspend(this@ImportViewModel, hostId, items) }
    }

    /**
     * The flag is passed unchanged to the helper, matching the value used to build
     * notInAreaObjectsFlow.
     */
    fun importObjectsToArea(hostId: String, flag: Int, area: Area, items: List<HomeItem>) {
        viewModelScope.launch { ImportObjectsToAreaSuspend(flag, this@ImportViewModel, hostId, area, items) }
    }
}
