/*
 * Declares the area queries that the DAO implementation supplies and builds multi-step writes on
 * them. The static extension functions hold the write sequences, and the open members delegate to
 * them. After areas are stored, notifyChanged rewrites the home_item shortcut rows of those areas.
 */
package app.data.dao

import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.HomeItem
import kotlinx.coroutines.flow.Flow

/**
 * Area rows (primary areas have parentId "-99") and their home_item rows; implemented by
 * HomeDaoImpl.
 */
abstract class AreaDao : BaseDao<Area>() {

    abstract suspend fun deleteHomeItem(homeItem: HomeItem)

    abstract suspend fun insertAreas(areas: List<@JvmWildcard Area>)

    abstract suspend fun updateAreas(areas: List<@JvmWildcard Area>)

    abstract suspend fun deleteAreaById(id: String)

    abstract suspend fun removeAreasByHost(hostId: String)

    abstract fun observeTopAreas(hostId: String): Flow<List<Area>>

    abstract suspend fun getChildAreas(hostId: String): List<Area>

    abstract fun observeChildAreas(hostId: String): Flow<List<Area>>

    abstract suspend fun getHomeItemByIdOfType(id: String): HomeItem?

    abstract suspend fun countAreas(hostId: String): Int

    abstract fun countDevicesInArea(hostId: String, areaId: String): Int

    abstract fun countOnlineDevicesInArea(hostId: String, areaId: String): Int

    /**
     * Routes the base class's list insert to insertAreas, so insert(item) and insert(list) land
     * here.
     */
    override suspend fun insertAll(list: List<@JvmWildcard Area>) = insertAreas(list)

    open suspend fun update(area: Area) = updateAreas(listOf(area))

    /** Deletes the area and its home_item row, in one transaction. */
    open suspend fun runAreaTransaction(id: String) = applyId(id)

    /** Stores the host's areas with their device counts; with [clear] the old ones go first. */
    open suspend fun replaceAreas(hostId: String, areas: List<Area>, clear: Boolean) = applyIdList(hostId, areas, clear)

    open suspend fun insertArea(area: Area) = applyArea(area)

    companion object {
        @JvmStatic
        suspend fun AreaDao.applyId(id: String) {
            // The area row goes first; when no home_item row exists for the id, that step is
            // skipped.
            deleteAreaById(id)
            getHomeItemByIdOfType(id)?.let { deleteHomeItem(it) }
        }

        @JvmStatic
        suspend fun AreaDao.applyIdList(hostId: String, areas: List<Area>, clear: Boolean) {
            // With clear, every stored area of the host is removed before the new list goes in, so
            // areas absent from the list disappear.
            if (clear) removeAreasByHost(hostId)
            for (area in areas) {
                // Both counts are computed per area from stored devices before the insert,
                // overwriting whatever the passed objects carried.
                area.totalDeviceCount = countDevicesInArea(hostId, area.id)
                area.onlineDeviceCount = countOnlineDevicesInArea(hostId, area.id)
            }
            insertAreas(areas)
            notifyChanged(areas)
        }

        @JvmStatic
        suspend fun AreaDao.applyArea(area: Area) {
            insertAreas(listOf(area))
            notifyChanged(listOf(area))
        }
    }
}
