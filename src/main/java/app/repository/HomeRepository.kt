/*
 * Reads a host's home items from the app database and works out which of its devices, scenes and
 * areas are not yet among them. fetchHomeItemListFlow turns each emission of stored items into a
 * filtered list with the linked record attached, and that flow can be passed to
 * fetchNotInHomeItemListFlow as homeItemListFlow. saveItemOrder and deleteHome write back through
 * the same home item DAO.
 */
package app.repository

import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.mapper.toHomeItem
import com.alnonix.lmiotappv4.persistence.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

class HomeRepository(
    val database: AppDatabase,
) {

    fun fetchHomeItemListFlow(hostId: String): Flow<List<HomeItem>> {
        return database.homeItemDao().observeItemsByHost(hostId)
            .flatMapLatest {
                flow {
                    // Keep only items whose device, scene or area still exists.
                    emit(it.filter { item ->
                        when (item.itemType) {
                            // Besides filtering, each branch stores the looked-up record on the
                            // item, so the emitted items carry their device, scene or area.
                            1 -> {
                                item.device = database.homeItemDao().findDevice(item.id)
                                item.device != null
                            }
                            2 -> {
                                item.scene = database.homeItemDao().findScene(item.hostId, item.id)
                                item.scene != null
                            }
                            3 -> {
                                item.area = database.homeItemDao().findArea(item.hostId, item.id)
                                item.area != null
                            }
                            else -> {
                                false
                            }
                        }
                    })
                }
            }
    }

    fun fetchNotInHomeItemListFlow(
        hostId: String,
        homeItemListFlow: Flow<List<HomeItem>>,
    ): Flow<List<HomeItem>> {
        // Recomputed on every homeItems emission, the result lists the host's missing devices,
        // then its missing scenes, then its missing child areas.
        return homeItemListFlow.flatMapLatest { homeItems ->
            flow {
                emit(mutableListOf<HomeItem>().apply {
                    // The flag is reset to true for each candidate, and once a match clears it,
                    // nothing in the inner scan sets it back.
                    var isNotInHome: Boolean
                    database.deviceDao().getDevicesByParent(hostId)
                        .forEach {
                            isNotInHome = true
                            homeItems.forEach { inHome ->
                                if (inHome.id == it.deviceId) {
                                    isNotInHome = false
                                    // This label returns from the inner lambda only, which acts
                                    // like continue, and the outer loop over candidates goes on.
                                    return@forEach
                                }
                            }
                            if (isNotInHome) {
                                add(it.toHomeItem())
                            }
                        }
                    database.sceneDao().loadScenes(hostId)
                        .forEach {
                            isNotInHome = true
                            homeItems.forEach { inHome ->
                                if (inHome.id == it.id) {
                                    isNotInHome = false
                                    return@forEach
                                }
                            }
                            if (isNotInHome) {
                                add(it.toHomeItem())
                            }
                        }
                    database.areaDao().getChildAreas(hostId)
                        .forEach {
                            isNotInHome = true
                            homeItems.forEach { inHome ->
                                if (inHome.id == it.id) {
                                    isNotInHome = false
                                    return@forEach
                                }
                            }
                            if (isNotInHome) {
                                add(it.toHomeItem())
                            }
                        }
                })
            }
        }
    }

    suspend fun saveItemOrder(items: List<HomeItem>) {
        // Order equals list position, so a list of three items is saved with orders 0, 1 and 2.
        items.forEachIndexed { index, homeItem ->
            homeItem.order = index
        }
        // Orders are set before the write so that the replaced rows carry the new positions.
        database.homeItemDao().insertAndReplace(items)
    }

    suspend fun deleteHome(hostId: String) {
        database.homeItemDao().deleteItemsByHost(hostId)
    }
}
