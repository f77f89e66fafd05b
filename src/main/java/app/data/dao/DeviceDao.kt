/*
 * Room data-access object for the device table. It reads, updates and deletes device rows by home,
 * area, parent and id, and some queries are exposed as Flows that re-emit when the table changes.
 * Filtering helpers load a home's devices through getDevicesByHome and keep those whose combined
 * type passes a DeviceTypeUtils capability check or whose app type or subtype matches a fixed
 * string. Write wrappers delegate to companion extension functions that chain several DAO calls.
 * Sync calls insert the new list, delete stale rows found with subtractDevices, then call
 * notifyChanged; area and name updates change device rows and then mirror the value onto the
 * matching HomeItem.
 */
package app.data.dao

import android.text.TextUtils
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alnonix.lmiotappv4.extensions.appDeviceSubtype
import com.alnonix.lmiotappv4.extensions.appDeviceType
import com.alnonix.lmiotappv4.extensions.combineType
import com.alnonix.lmiotappv4.model.Device
import com.alnonix.lmiotappv4.model.HomeItem
import com.taltatro.mqtt.sdk.DeviceTypeUtils
import kotlinx.coroutines.flow.Flow

/**
 * Abstract so Room generates the annotated queries while the concrete helpers below can call them;
 * insert, update and notifyChanged are not declared in this class.
 */
@Dao
abstract class DeviceDao : BaseDao<Device>() {

    /**
     * Returns null when no row has this deviceId.
     */
    @Transaction
    @Query("SELECT * FROM device WHERE deviceId = :deviceId")
    abstract suspend fun getDeviceById(deviceId: String): Device?

    @Query("SELECT * FROM device WHERE parentId = :parentId")
    abstract suspend fun getDevicesByParent(parentId: String): List<Device>

    /**
     * Removes every device row of the home; applyId runs this before removing the home item.
     */
    @Query("DELETE FROM device WHERE homeId = :homeId")
    abstract suspend fun deleteDevicesByHome(homeId: String)

    /**
     * Writes the same area values onto every device of the home, not onto one device. applyStrings
     * passes its arguments by position, so its parentId lands in areaId and its parentName in
     * parentAreaId.
     */
    @Query("UPDATE device SET areaId = :areaId, parentAreaId = :parentAreaId, areaFullPath = :areaFullPath, areaName = :areaName WHERE homeId = :homeId")
    abstract suspend fun updateDeviceAreaFields(
        homeId: String,
        areaId: String,
        parentAreaId: String,
        areaFullPath: String,
        areaName: String
    )

    /**
     * Gives every device of the home the same name; applyPair pairs this with the HomeItem rename.
     */
    @Query("UPDATE device SET name = :name WHERE homeId = :homeId")
    abstract suspend fun updateDeviceNameFields(homeId: String, name: String)

    /**
     * The Flow emits null while no row matches and emits again whenever the device table changes.
     */
    @Query("SELECT * FROM device WHERE deviceId = :deviceId")
    abstract fun observeDevice(deviceId: String): Flow<Device?>

    @Query("SELECT COUNT(*) FROM device WHERE homeId = :homeId")
    abstract suspend fun getDeviceCount(homeId: String): Int

    @Query("SELECT * FROM device WHERE homeId = :homeId")
    abstract suspend fun getDevicesByHome(homeId: String): List<Device>

    @Query("SELECT COUNT(*) FROM device WHERE homeId = :homeId")
    abstract fun observeDeviceCount(homeId: String): Flow<Int>

    @Query("SELECT * FROM device WHERE areaId = :areaId AND type = :type")
    abstract suspend fun getDevicesOutsideArea(hostId: String, areaId: String): List<Device>?

    @Query("SELECT * FROM device WHERE homeId = :homeId")
    abstract fun observeDevicesByHome(homeId: String): Flow<List<Device>>

    /** The host's devices still without a room (the pending tasks' list). */
    fun observeDevices(hostId: String) = observeDevicesByHome(hostId)

    @Query("SELECT * FROM device WHERE homeId = :homeId")
    abstract fun observeAllDevices(homeId: String): Flow<List<Device>>

    @Query("SELECT COUNT(*) FROM device WHERE homeId = :homeId")
    abstract fun observeDeviceCountWithoutArea(homeId: String): Flow<Int>

    @Query("SELECT * FROM device WHERE homeId = :homeId")
    abstract suspend fun queryDevicesByHome(homeId: String): List<Device>

    @Query("SELECT * FROM device WHERE homeId = :homeId")
    abstract suspend fun queryCloudDevices(deviceId: String): List<Device>

    /**
     * Matches rows whose parentAreaId equals the first argument or whose areaId equals the second;
     * a null argument compares as SQL NULL, so that side matches nothing.
     */
    @Transaction
    @Query("SELECT * FROM device WHERE parentAreaId = :areaId OR areaId = :childAreaId")
    abstract fun observeDevicesByArea(areaId: String?, childAreaId: String?): Flow<List<Device>>

    /** The host's devices whose room is the area. */
    fun getDevicesByArea(hostId: String, areaId: String) = observeDevicesByArea(hostId, areaId)

    /**
     * Rows come back sorted by name, ascending.
     */
    @Query("SELECT * FROM device WHERE homeId = :homeId AND areaId = :areaId ORDER BY name ASC")
    abstract fun observeDevicesByHomeAndArea(homeId: String, areaId: String): Flow<List<Device>?>?

    @Query("SELECT * FROM device WHERE homeId = :homeId AND areaId = :areaId ORDER BY name ASC")
    abstract suspend fun getDevicesByHomeAndArea(homeId: String, areaId: String): List<Device>

    /**
     * Reads the home table rather than device; a null homeId matches no row and yields null.
     */
    @Query("SELECT * FROM home WHERE homeId = :homeId")
    abstract suspend fun getHomeItem(homeId: String?): HomeItem?

    abstract suspend fun getHomeItemByHostAndId(hostId: String, id: String): HomeItem?

    override suspend fun getHomeItem(hostId: String, id: String) = getHomeItemByHostAndId(hostId, id)

    abstract suspend fun deleteHomeItem(homeItem: HomeItem)

    suspend fun delete(item: HomeItem) = deleteHomeItem(item)

    abstract suspend fun insertDevices(devices: List<@JvmWildcard Device>)

    /**
     * Routes the inherited bulk insert through insertDevices.
     */
    override suspend fun insertAll(list: List<@JvmWildcard Device>) = insertDevices(list)

    abstract suspend fun updateDevices(devices: List<@JvmWildcard Device>)

    abstract suspend fun deleteDevices(devices: List<@JvmWildcard Device>)

    suspend fun delete(devices: List<Device>) = deleteDevices(devices)

    /**
     * Only rows whose cloudUniqueId is exactly empty match; rows where it is NULL do not, because
     * NULL = '' is not true in SQL. applyIdLists uses this as the old set for
     * hostOrUnknownDevices.
     */
    @androidx.room.Transaction
    @Query("SELECT * FROM mqtt_add_device WHERE cloudUniqueId = ''")
    abstract suspend fun getUnassignedDevices(): List<Device>

    /**
     * 获取主机列表中的设备
     */
    @androidx.room.Transaction
    @Query("select md.* from mqtt_add_device md where hostMac!='' and hostMac is not null order by md.hostIp")
    abstract suspend fun getHostDevices(): List<Device>

    /**
     * Deletes the home's devices and then its home item, in that order.
     */
    open suspend fun delete(homeId: String) = applyId(homeId)

    open suspend fun insertAndNotify(devices: List<Device>) = applyList(devices)

    /**
     * Each non-null list is synced on its own; a null list leaves its rows untouched and is
     * skipped during notification.
     */
    open suspend fun insertHostDevicesAndCloudDevices(homeId: String, devices: List<Device>?, hostDevices: List<Device>?, hostOrUnknownDevices: List<Device>?) = applyIdLists(homeId, devices, hostDevices, hostOrUnknownDevices)

    open suspend fun getSceneDevices(homeId: String): List<Device?>? {
        // Returns a fresh list, never null despite the nullable return type; a home with no
        // devices gives an empty list.
        val allDevices = getDevicesByHome(homeId)
        val devices: MutableList<Device?> = ArrayList()
        for (device: Device in allDevices) {
            if (DeviceTypeUtils.getInstant().supportCreateScene(device.combineType())) {
                devices.add(device)
            }
        }
        return devices
    }

    open suspend fun getAutoTriggerDevices(homeId: String): List<Device>? {
        val allDevices = getDevicesByHome(homeId)
        val devices: MutableList<Device> = ArrayList()
        for (device: Device in allDevices) {
            // Excludes the "sensor" app type, while getAutoTriggerSensors keeps only that type.
            // Together they split the auto-trigger-capable devices: of a sensor and a lamp that
            // both pass supportAutoTrigger, the lamp goes here and the sensor there.
            if (device.appDeviceType() != "sensor" && DeviceTypeUtils.getInstant()
                    .supportAutoTrigger(device.combineType())
            ) {
                devices.add(device)
            }
        }
        return devices
    }

    open suspend fun getAutoTriggerSensors(homeId: String): List<Device?>? {
        val allDevices = getDevicesByHome(homeId)
        val devices: MutableList<Device?> = ArrayList()
        for (device: Device in allDevices) {
            if (device.appDeviceType() == "sensor" && DeviceTypeUtils.getInstant()
                    .supportAutoTrigger(device.combineType())
            ) {
                devices.add(device)
            }
        }
        return devices
    }

    open suspend fun getAutoActionDevices(homeId: String): List<Device?>? {
        val allDevices = getDevicesByHome(homeId)
        val devices: MutableList<Device?> = ArrayList()
        for (device: Device in allDevices) {
            // Keeps devices whose combined type supports automation actions, in database order.
            if (DeviceTypeUtils.getInstant().supportAutoAction(device.combineType())) {
                devices.add(device)
            }
        }
        return devices
    }

    open suspend fun getNormalSwitch(homeId: String): List<Device?>? {
        val allDevices = getDevicesByHome(homeId)
        val devices: MutableList<Device?> = ArrayList()
        for (device: Device in allDevices) {
            // Matches on the app device type alone, with no capability check.
            if (device.appDeviceType() == "switch") {
                devices.add(device)
            }
        }
        return devices
    }

    /**
     * 查找电箱支路设备
     */
    open suspend fun getElectricBoxBranchDevices(homeId: String, electricBoxMac: String): List<Device?>? {
        val all = getDevicesByHome(homeId)
        val list: MutableList<Device?> = ArrayList()
        for (device: Device in all) {
            // TextUtils.equals returns false for a null subtype, so such devices are skipped.
            val isMainBranch = TextUtils.equals(device.appDeviceSubtype(), "mainBranch")
            val isSubbranch = TextUtils.equals(device.appDeviceSubtype(), "subbranch")
            // The match is a case-sensitive substring test on mac followed by ep. For example, mac
            // "AA11" and ep "2" give "AA112", which contains "AA11".
            if ((isMainBranch || isSubbranch) && device.mac.plus(
                    device.ep
                ).contains(electricBoxMac, false)
            ) {
                list.add(device)
            }
        }
        return list
    }

    open suspend fun updateArea(homeId: String, parentId: String, parentName: String, fullDesc: String, areaName: String) = applyStrings(homeId, parentId, parentName, fullDesc, areaName)

    open suspend fun updateHomeItemNames(homeId: String, name: String) = applyPair(homeId, name)

    /**
     * 返回 devices 中 deviceId 不在 excludeDevices 里的设备
     */
    fun subtractDevices(devices: List<Device>, excludeDevices: List<Device>): List<Device> {
        // Compares by deviceId only, using a linear scan per device. An empty excludeDevices
        // returns a copy of devices, and duplicates in devices are each kept.
        val deleteList: MutableList<Device> = ArrayList()
        for (device: Device in devices) {
            if (!excludeDevices.any { d -> d.deviceId == device.deviceId }) {
                deleteList.add(device)
            }
        }
        return deleteList
    }

    companion object {
        @JvmStatic
        suspend fun DeviceDao.applyId(homeId: String) {
            deleteDevicesByHome(homeId)
            val homeItem = getHomeItem(homeId)
            // When the home item is missing, only the device rows are removed.
            if (homeItem != null) {
                delete(homeItem)
            }
        }

        @JvmStatic
        suspend fun DeviceDao.applyList(devices: List<Device>) {
            // Rows are written before notifyChanged, so observers notified after it see the new
            // data.
            insert(devices)
            notifyChanged(devices)
        }

        @JvmStatic
        suspend fun DeviceDao.applyIdLists(homeId: String, devices: List<Device>?, hostDevices: List<Device>?, hostOrUnknownDevices: List<Device>?) {
            if (devices != null) {
                // Snapshot taken before insert. For example, old ids {A,B,C} and new ids {B,C,D}:
                // B, C and D are inserted, then A is deleted.
                val old = queryDevicesByHome(homeId)
                insert(devices)
                // 删除新数据中已不存在的旧设备
                val deleteList = subtractDevices(old, devices)
                delete(deleteList)
            }
            if (hostDevices != null) {
                // The old host set comes from a query with no home condition, so rows from any
                // home can end up in the delete list.
                val old = getHostDevices()
                insert(hostDevices)
                val deleteList = subtractDevices(old, hostDevices)
                delete(deleteList)
            }
            if (hostOrUnknownDevices != null) {
                val old = getUnassignedDevices()
                insert(hostOrUnknownDevices)
                val deleteList = subtractDevices(old, hostOrUnknownDevices)
                delete(deleteList)
            }

            // 通知刷新数据
            var notified = false
            if (devices != null) {
                notified = notifyChanged(devices)
            }
            if (!notified && hostDevices != null) {
                notifyChanged(hostDevices)
            }
        }

        @JvmStatic
        suspend fun DeviceDao.applyStrings(homeId: String, parentId: String, parentName: String, fullDesc: String, areaName: String) {
            // The device rows are updated even when no HomeItem exists for the home.
            updateDeviceAreaFields(homeId, parentId, parentName, fullDesc, areaName)
            val item = getHomeItem(homeId)
            if (item != null) {
                // The HomeItem is changed in memory and only persisted by the following update.
                item.areaName = areaName
                update(item)
            }
        }

        @JvmStatic
        suspend fun DeviceDao.applyPair(homeId: String, name: String) {
            updateDeviceNameFields(homeId, name)
            val item = getHomeItem(homeId)
            if (item != null) {
                // Same pattern as applyStrings: device rows first, then the HomeItem name if the
                // item exists.
                item.name = name
                update(item)
            }
        }
    }
}
