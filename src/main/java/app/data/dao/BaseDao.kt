package app.data.dao

import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.inf.IHomeItem

/**
 * Base of the app database DAOs: list writes of the entity and the home_item row kept for it.
 */
abstract class BaseDao<T> {

    abstract suspend fun getHomeItem(hostId: String, id: String): HomeItem?

    abstract suspend fun insertHomeItem(homeItem: HomeItem)

    abstract suspend fun insertAll(list: List<T>)

    open suspend fun insert(item: T) = insertAll(listOf(item))

    open suspend fun insert(list: List<T>) = insertAll(list)

    /**
     * home_item rows are written with INSERT OR REPLACE on entityId, so writing the item back
     * updates its row.
     */
    suspend fun update(item: HomeItem) = insertHomeItem(item)

    /**
     * Rewrites the home_item row of each entity that is on the home list, so the shortcut shows
     * the entity's new name, icon, area and state. Returns true when at least one row changed.
     */
    open suspend fun notifyChanged(list: List<T>): Boolean {
        var changed = false
        for (entity in list) {
            val homeEntity = entity as? IHomeItem ?: continue
            val old = getHomeItem(homeEntity.homeItemHostId, homeEntity.homeItemId) ?: continue
            val item = homeEntity.createHomeItem(old.entityId)
            item.order = old.order
            insertHomeItem(item)
            changed = true
        }
        return changed
    }
}
