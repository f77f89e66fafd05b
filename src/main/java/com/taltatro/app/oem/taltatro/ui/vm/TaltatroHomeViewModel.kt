/*
 * Builds the home screen list for one host from the repository's home item flow. loadHostItems
 * pushes a host id into hostIdQuery, and hostItemListFlow switches to that host's items. It sorts
 * them into devices and scenes and lays them out as typed list rows. headerItem is shared state:
 * when it is set, it is placed in the list and its scenes are overwritten on every emission.
 * appUpdateFlow exposes app update events read-only.
 */
package com.taltatro.app.oem.taltatro.ui.vm

import app.ui.adapter.TypedListItem
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.alnonix.lmiotappv4.BaseApplication
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.Partition
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.network.http.bean.alnonix.FirTestAppUpdate
import com.alnonix.zigbee_four.R
import app.ui.home.HomeHeaderItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.alnonix.client.AppNetworkApi
import app.repository.CommonRepository
import app.repository.HomeRepository
import app.ui.viewtype.ImportViewType

class TaltatroHomeViewModel(
    application: Application,
    private val homeRepository: HomeRepository,
    private val alnonixService: AppNetworkApi,
    commonRepository: CommonRepository
) : AndroidViewModel(
    application
) {
    /**
     * A replay of one means a collector that subscribes after loadHostItems still receives the
     * latest host id.
     */
    val hostIdQuery = MutableSharedFlow<String?>(1)

    val headerItem = MutableStateFlow<HomeHeaderItem?>(null)

    // Scene partition, header with its scenes, device partition, devices, then the import entry
    val hostItemListFlow = hostIdQuery
        .flatMapLatest { key: String? ->
            if (key.isNullOrEmpty()) {
                // A null or empty host gives one empty list: no partitions, header or import row.
                flow<List<TypedListItem>> { emit(ArrayList()) }
            } else {
                // flatMapLatest drops the previous host's flow as soon as a new id arrives.
                homeRepository.fetchHomeItemListFlow(key).map { homeItems: List<HomeItem> ->
                    val deviceList: MutableList<Device> = ArrayList<Device>()
                    val scenes: MutableList<Scene> = ArrayList<Scene>()
                    for (item: HomeItem in homeItems) {
                        // Type 1 is taken as a device and type 2 as a scene. Other types, and
                        // items whose device or scene is null, are skipped.
                        when (item.itemType) {
                            1 -> item.device?.let { deviceList.add(it) }
                            2 -> item.scene?.let { scenes.add(it) }
                        }
                    }
                    val listDate: MutableList<TypedListItem> = ArrayList<TypedListItem>()
                    listDate.add(Partition(BaseApplication.instance.getString(R.string.scene)))
                    // The header is added only once headerItem is set. Its scenes are replaced
                    // in place on every emission. Example: 3 scenes and 2 devices with a header
                    // give 1+1+1+2+1 = 6 items.
                    headerItem.value?.let {
                        // This changes the shared header object itself. Setting headerItem alone
                        // does not rebuild the list, so a new header only shows up on the
                        // repository's next emission.
                        it.scenes = scenes
                        listDate.add(it)
                    }
                    listDate.add(Partition(BaseApplication.instance.getString(R.string.device)))
                    listDate.addAll(deviceList)
                    // The import row carries the host id, and it always comes last.
                    listDate.add(ImportViewType(key))
                    listDate
                }
            }
        }

    fun loadHostItems(hostId: String?) {
        // The result of tryEmit is ignored, so an emit that is refused is silently dropped.
        hostIdQuery.tryEmit(hostId)
    }

    private val appUpdateEvents = MutableSharedFlow<FirTestAppUpdate>()
    /**
     * Collectors get the read-only view; emitting stays private to this class.
     */
    val appUpdateFlow = appUpdateEvents.asSharedFlow()

}
