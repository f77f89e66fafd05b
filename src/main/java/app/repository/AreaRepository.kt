/*
 * Keeps local area, device and scene records in step with cloud requests sent through the session
 * provider. Each write method sends its request first and touches the database only when
 * result.data is non-null, then returns Result.Success wrapping that data. When data is null it
 * returns Result.Failure with errorMessage(result) and leaves the local rows unchanged.
 * observeAreas only reads the database, so cloud areas appear in its flow after getAreaList has
 * stored them.
 */
package app.repository

import app.base.BaseRepository
import app.device2.CloudSessionProvider
import app.ui.Result
import com.alnonix.lmiotappv4.model.Area
import com.alnonix.lmiotappv4.model.mapper.toDbArea
import com.alnonix.lmiotappv4.persistence.AppDatabase
import com.taltatro.mqtt.sdk.api.AreaApi
import com.taltatro.mqtt.sdk.bean.area.AreaPrimaryList
import com.taltatro.mqtt.sdk.constant.AreaObjectType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.Flow

class AreaRepository(
    val database: AppDatabase,
    private val scheduler: CloudSessionProvider
) : BaseRepository() {
    /**
     * Returns the area dao's flow of child areas for hostId straight through, without calling the
     * cloud.
     */
    fun observeAreas(hostId: String): Flow<List<Area>> {
        return database.areaDao().observeChildAreas(hostId)
    }

    /**
     * 从云端获取区域列表并保存到本地
     */
    suspend fun getAreaList(hostId: String): Result<AreaPrimaryList.Recv> {
        val result = scheduler.getFloorList(hostId)
        return result.data?.let {
            // Flattens the tree with each primary area followed by its secondary areas, e.g.
            // primaries A (rooms a1, a2) and B give [A, a1, a2, B]; each secondary is mapped with
            // hostId and its primary's name.
            val areas = ArrayList<Area>()
            for (primaryArea in it.config) {
                areas.add(primaryArea.toDbArea())
                val list = primaryArea.secondaryAreaList
                //有二级区域的时候
                if (list.isNotEmpty()) {
                    areas.addAll(list.map { item ->
                        item.toDbArea(hostId, primaryArea.name)
                    })
                }
            }
            // Runs once, after the whole list is built, so every area for hostId goes to
            // replaceAreas in a single call, with true as the third argument.
            database.areaDao().replaceAreas(hostId, areas, true)
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun setDeviceArea(
        hostId: String,
        areaPrimaryId: String,
        areaPrimaryName: String,
        areaSecondaryId: String,
        type: AreaObjectType,
        deviceId: String,
        deviceName: String
    ): Result<Unit> {
        // The builder holds a single object's id and name and is sent through importRoomObject.
        val deviceBuilders = AreaApi.AreaObjectBuilder(areaPrimaryId).apply {
            setId(deviceId)
            setName(deviceName)
        }
        val result = scheduler.importRoomObject(hostId, areaPrimaryId, areaSecondaryId, type, deviceBuilders)
        return result.data?.let {
            // Only the device and scene types update local rows, passing the secondary id, an
            // empty string, then the primary id and name; any other type changes only the cloud.
            if (type == AreaObjectType.device) {
                database.deviceDao().updateArea(deviceId, areaSecondaryId, "", areaPrimaryId, areaPrimaryName)
            } else if (type == AreaObjectType.scene) {
                database.sceneDao().updateArea(deviceId, areaSecondaryId, "", areaPrimaryId, areaPrimaryName)
            }
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun importAreaObjects(
        hostId: String,
        areaPrimaryId: String,
        areaPrimaryName: String,
        areaSecondaryId: String,
        type: AreaObjectType,
        objectBuilders: List<AreaApi.AreaObjectBuilder>
    ): Result<Unit> {
        val result = scheduler.importRoomObjects(hostId, areaPrimaryId, areaSecondaryId, type, objectBuilders)
        return result.data?.let {
            for (obj in objectBuilders) {
                // Each builder is built again after the upload to read the object id for its local
                // update.
                val areaObject = obj.build()
                if (type == AreaObjectType.device) {
                    database.deviceDao().updateArea(areaObject.id, areaSecondaryId, "", areaPrimaryId, areaPrimaryName)
                } else if (type == AreaObjectType.scene) {
                    database.sceneDao().updateArea(areaObject.id, areaSecondaryId, "", areaPrimaryId, areaPrimaryName)
                }
            }
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun removeFromArea(
        hostId: String,
        areaId: String,
        areaName: String,
        type: AreaObjectType,
        deviceId: String
    ): Result<Unit> {
        // The cloud delete takes areaName as well as areaId, but locally the object is only looked
        // up by deviceId.
        val result = scheduler.deleteRoomObjects(hostId, areaId, areaName, type, deviceId)
        return result.data?.let {
            if (type == AreaObjectType.device) {
                // Clears all four area fields of the device, leaving it with no area.
                database.deviceDao().updateArea(deviceId, "", "", "", "")
            } else if (type == AreaObjectType.scene) {
                database.sceneDao().updateArea(deviceId, "", "", "", "")
            }
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    suspend fun editArea(hostId: String, area: Area): Result<Unit> {
        // createDate is parsed as "yyyy-MM-dd HH:mm:ss"; if it is null, the current time is used
        // instead, while text that does not match makes SimpleDateFormat.parse throw
        // ParseException out of editArea.
        val areaBuilder = AreaApi.AreaBuilder(area.parentId, area.id).apply {
            setName(area.name)
            setImg(area.img)
        }.setCreateDate(area.createDate?.let {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(it) ?: Date()
        } ?: Date())
        val result = scheduler.editRoom(hostId, areaBuilder)
        return result.data?.let {
            // entityId 0 marks an area with no local row yet, so it is inserted; any other value
            // updates the existing row.
            if (area.entityId == 0) {
                database.areaDao().insert(listOf(area))
            } else {
                database.areaDao().update(area)
            }
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * 删除二级区域
     */
    suspend fun deleteRoom(hostId: String, primaryId: String, secondaryId: String): Result<Unit> {
        val result = scheduler.deleteRoom(hostId, primaryId, secondaryId)
        return result.data?.let {
            // Local cleanup starts only after the cloud delete succeeds, and runAreaTransaction
            // receives only primaryId, not secondaryId.
            database.areaDao().runAreaTransaction(primaryId)

            // Devices are fetched with primaryId, not secondaryId; each one has its primary and
            // secondary ids and names set to empty strings, and the list is saved with
            // insertAndNotify only when it is non-empty.
            database.deviceDao().getDevicesByHomeAndArea(hostId, primaryId).run {
                if (isNotEmpty()) {
                    forEach { device ->
                        device.apply {
                            this.primaryAreaId = ""
                            this.primaryAreaName = ""

                            this.secondaryAreaId = ""
                            this.secondaryAreaName = ""
                        }
                    }
                    database.deviceDao().insertAndNotify(this)
                }
            }

            // Scenes are fetched by hostId and primaryId, cleared in the same way as devices and
            // saved only when the list is non-empty.
            database.sceneDao().findScenesByName(hostId, primaryId).run {
                if (isNotEmpty()) {
                    forEach { scene ->
                        scene.apply {
                            this.primaryAreaId = ""
                            this.primaryAreaName = ""

                            this.secondaryAreaId = ""
                            this.secondaryAreaName = ""
                        }
                    }
                    database.sceneDao().insertAndNotify(this)
                }
            }
            Result.Success(it)
        } ?: Result.Failure(errorMessage(result), null)
    }

    /**
     * 控制全部
     * @param hostId 网关ID
     * @param primaryId 一级区域ID
     * @param switchId 二级区域ID
     * @param switchState 二级区域状态
     */
    suspend fun controlRoom(
        hostId: String,
        primaryId: String,
        switchId: String,
        switchState: Boolean
    ): Result<Unit> {
        // The switch state goes straight to the cloud; no local row is changed, whatever the
        // outcome.
        val result = scheduler.controlRoom(hostId, primaryId, switchId, switchState)
        return result.data?.let { Result.Success(it) } ?: Result.Failure(errorMessage(result), null)
    }
}
