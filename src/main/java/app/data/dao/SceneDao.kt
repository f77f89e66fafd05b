/*
 * Room DAO for scenes keyed by home id, with combined writes that also keep linked rows in step.
 * The open update methods delegate to companion extensions, which first write the scene row and
 * then copy the same value onto the home row whose scene_id matches, if one exists. The insert
 * paths can clear a home's scenes first, then store the list through insertAll and pass the same
 * list to notifyChanged. Deleting by id clears area links to the scene and deletes its linked home
 * row.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.alnonix.lmiotappv4.model.HomeItem
import com.alnonix.lmiotappv4.model.Scene
import kotlinx.coroutines.flow.Flow

@Dao
abstract class SceneDao : BaseDao<Scene>() {

    @Query("select * from scene where home_id=:homeId")
    abstract suspend fun loadScenes(homeId: String): List<Scene>

    abstract suspend fun insertScenes(values: List<@JvmWildcard Scene>)

    /**
     * The insert paths in the companion call insertAll, so they all store rows through
     * insertScenes.
     */
    override suspend fun insertAll(list: List<@JvmWildcard Scene>) = insertScenes(list)

    abstract suspend fun deleteHomeItem(value: HomeItem)

    /**
     * This overload takes a HomeItem; applyId calls delete with a HomeItem, so it reaches this
     * overload rather than delete(String).
     */
    suspend fun delete(item: HomeItem) = deleteHomeItem(item)

    @Query("select * from scene where home_id=:homeId")
    abstract fun observeScenes(homeId: String): Flow<List<Scene>>

    @Query("select count(*) from scene where home_id=:homeId")
    abstract fun observeSceneCount(homeId: String): Flow<Int>

    @Query("select count(*) from scene where home_id=:homeId")
    abstract suspend fun countScenes(homeId: String): Int

    /**
     * The keyword goes into LIKE unchanged, so callers supply their own wildcards; for example
     * "%kit%" matches a scene named "Kitchen", since SQLite's LIKE ignores ASCII case.
     */
    @Query("select * from scene where home_id=:homeId and (name like :keyword or home_name like :keyword)")
    abstract fun observeScenesFiltered(homeId: String, keyword: String): Flow<List<Scene>>

    @Query("select * from scene where home_id=:homeId and (name like :keyword or home_name like :keyword)")
    abstract suspend fun findScenes(homeId: String, keyword: String): List<Scene>

    @Query("update scene set name=:name where id=:id")
    abstract suspend fun writeName(id: String, name: String)

    @Query("update scene set icon=:icon where id=:id")
    abstract suspend fun writeIcon(id: String, icon: String)

    /**
     * One statement moves the scene to another room, area and home together.
     */
    @Query("update scene set room_id=:roomId, area_id=:areaId, home_id=:homeId, area_name=:areaName where id=:id")
    abstract suspend fun writeArea(id: String, roomId: String, areaId: String, homeId: String, areaName: String)

    open suspend fun updateName(id: String, name: String) = updatePair(id, name)

    open suspend fun updateImg(id: String, img: String) = applyPair(id, img)

    open suspend fun updateArea(id: String, roomId: String, areaId: String, homeId: String, areaName: String) = applyStrings(id, roomId, areaId, homeId, areaName)

    // When delete is set, the home's existing scenes are removed before the new ones are stored
    open suspend fun insert(homeId: String, items: List<Scene>, delete: Boolean) = applyIdList(homeId, items, delete)

    /**
     * Unlike insert, this never clears existing scenes before storing the list.
     */
    open suspend fun insertAndNotify(role: List<Scene>) = applyList(role)


    @Query("delete from scene where home_id=:homeId ")
    abstract suspend fun deleteAllFor(homeId: String)

    /**
     * Areas that point at the scene lose the link, and their scene_name becomes an empty string
     * rather than null.
     */
    @Query("update area set scene_id=null,scene_name='' where scene_id=:deviceId")
    abstract suspend fun detachScene(deviceId: String)

    open suspend fun delete(vid: String) = applyId(vid)

    /**
     * Returns null when no home row references the scene, and every caller skips the home update
     * in that case.
     */
    @Query("select * from home where scene_id=:id")
    abstract suspend fun findHomeItem(id: String): HomeItem?

    @Query("select * from scene")
    abstract fun observeAllScenes(homeId: String): Flow<List<Scene>>

    @Query("SELECT * FROM scene WHERE name LIKE :name")
    abstract suspend fun findScenesByName(homeId: String, name: String): List<Scene>

    @Query("select * from scene where id=:id")
    abstract suspend fun getScene(id: String): Scene

    companion object {
        @JvmStatic
        suspend fun SceneDao.updatePair(id: String, name: String) {
            writeName(id, name)
            val item = findHomeItem(id)
            if (item != null) {
                item.name = name
                update(item)
            }
        }

        @JvmStatic
        suspend fun SceneDao.applyPair(id: String, img: String) {
            writeIcon(id, img)
            val item = findHomeItem(id)
            if (item != null) {
                item.icon = img
                update(item)
            }
        }

        @JvmStatic
        suspend fun SceneDao.applyStrings(id: String, roomId: String, areaId: String, homeId: String, areaName: String) {
            writeArea(id, roomId, areaId, homeId, areaName)
            val item = findHomeItem(id)
            if (item != null) {
                item.areaName = areaName
                update(item)
            }
        }

        @JvmStatic
        suspend fun SceneDao.applyIdList(homeId: String, items: List<Scene>, delete: Boolean) {
            // Deleting before inserting makes the new list replace the home's scenes instead of
            // adding to them.
            if (delete)
                deleteAllFor(homeId)

            insertAll(items)

            // notifyChanged receives exactly the list just inserted, after the insert has
            // finished.
            notifyChanged(items)
        }

        @JvmStatic
        suspend fun SceneDao.applyList(role: List<Scene>) {
            insertAll(role)

            notifyChanged(role)
        }

        @JvmStatic
        suspend fun SceneDao.applyId(vid: String) {
            // Area links are cleared before the home row lookup, and that lookup does not depend
            // on this step.
            detachScene(vid)

            val item = findHomeItem(vid)
            if (item != null) {
                delete(item)
            }
        }
    }
}
