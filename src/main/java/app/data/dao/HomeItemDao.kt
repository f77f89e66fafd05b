/*
 * Room data access for home screen items, each keyed by host id and item id and kept per host in
 * `index` order. Lookups into the scene, device and area tables sit beside it so callers can
 * resolve what an item refers to. Writes go through companion extension functions. applyList
 * replaces items one at a time by deleting any match before inserting. applyScene adds a scene as
 * an item only when none with its host and id exists, and takes its position from the host's
 * current item count.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.Scene
import com.alnonix.lmiotappv4.model.mapper.toHomeItem
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HomeItemDao : BaseDao<HomeItem>() {

    /**
     * Rows come back sorted by `index`, so list order matches each item's stored position.
     */
    @Transaction
    @Query("SELECT * FROM home_item WHERE hostId=:hostId ORDER BY `index` ASC")
    abstract suspend fun getItemsByHost(hostId: String): List<HomeItem>

    /**
     * Room re-emits the list whenever the home_item table changes.
     */
    @Transaction
    @Query("SELECT * FROM home_item WHERE hostId=:hostId ORDER BY `index` ASC")
    abstract fun observeItemsByHost(hostId: String): Flow<List<HomeItem>>

    /**
     * Emits null while no row matches the host and id.
     */
    @Transaction
    @Query("SELECT * FROM home_item WHERE hostId=:hostId AND id=:id LIMIT 1")
    abstract fun observeItem(hostId: String, id: String): Flow<HomeItem?>

    @Transaction
    @Query("SELECT COUNT(*) FROM home_item WHERE hostId=:hostId")
    abstract suspend fun countItemsByHost(hostId: String): Int

    @Query("SELECT * FROM scene WHERE hostId=:hostId AND id=:id LIMIT 1")
    abstract suspend fun findScene(hostId: String, id: String): Scene?

    @Query("SELECT * FROM device WHERE id=:id")
    abstract suspend fun findDevice(
        id: String,
    ): Device?

    @Query("SELECT * FROM area WHERE hostId=:hostId AND id=:id LIMIT 1")
    abstract suspend fun findArea(hostId: String, id: String): Area?

    abstract suspend fun findItem(hostId: String, id: String): HomeItem?

    override suspend fun getHomeItem(hostId: String, id: String) = findItem(hostId, id)

    override suspend fun insertHomeItem(homeItem: HomeItem) = insert(homeItem)

    abstract suspend fun delete(list: List<@JvmWildcard HomeItem>)

    // Any stored item with the same host and id is deleted before the new one is inserted.
    open suspend fun insertAndReplace(list: List<HomeItem>) = applyList(list)

    /**
     * Adds the scene to the home list unless an item with its host and id is already stored; see
     * applyScene.
     */
    open suspend fun insertHomeItem(scene: Scene) = applyScene(scene)

    @Transaction
    @Query("DELETE FROM home_item WHERE hostId=:hostId AND id=:id")
    abstract suspend fun deleteItem(hostId: String, id: String)

    @Transaction
    @Query("DELETE FROM home_item WHERE hostId=:hostId")
    abstract suspend fun deleteItemsByHost(hostId: String)

    companion object {
        @JvmStatic
        suspend fun HomeItemDao.applyList(list: List<HomeItem>) {
            // Items are handled in list order, so when two share a host and id the later one
            // replaces the earlier.
            list.forEach { item ->
                findItem(item.hostId, item.id)?.let { delete(listOf(it)) }
                insertAll(listOf(item))
            }
        }

        @JvmStatic
        suspend fun HomeItemDao.applyScene(scene: Scene) {
            val itemExist = findItem(scene.hostId, scene.id)
            // A scene already on the home list is left untouched and keeps its position.
            if (null != itemExist) return
            val count = countItemsByHost(scene.hostId)
            // Three stored items give index 2; an empty host gives 0.
            val index = if (count > 0) count - 1 else count
            val item = scene.toHomeItem(order = index)
            insert(item)
        }
    }
}
