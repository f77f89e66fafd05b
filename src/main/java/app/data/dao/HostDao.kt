/*
 * Room data access for gateway host records and for wiping everything stored under a host. Reads
 * return one host or all hosts, either once or as flows. Each update rewrites one column, or the
 * Zigbee column pair, of the host row matched by id. Removal runs through applyId, which clears
 * the host's home_item, device, voice, scene and area rows in sequence and drops the host row
 * last.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HostDao : BaseDao<Host>() {

    // Removes everything stored for the host, table by table.
    open suspend fun delete(hostId: String) = applyId(hostId)

    /**
     * This delete and the ones that follow touch only rows tagged with the given hostId; other
     * hosts' rows stay.
     */
    @Transaction
    @Query("DELETE FROM home_item WHERE hostId=:hostId")
    abstract suspend fun deleteHostItems(hostId: String)

    @Transaction
    @Query("DELETE FROM scene WHERE hostId=:hostId")
    abstract suspend fun deleteHostScenes(hostId: String)

    @Transaction
    @Query("DELETE FROM device WHERE hostId=:hostId")
    abstract suspend fun deleteHostDevices(hostId: String)

    @Transaction
    @Query("DELETE FROM area WHERE hostId=:hostId")
    abstract suspend fun deleteHostAreas(hostId: String)

    @Transaction
    @Query("DELETE FROM voice WHERE hostId=:hostId")
    abstract suspend fun deleteHostVoices(hostId: String)

    /**
     * Keyed on id, not hostId, because this is the host table itself.
     */
    @Transaction
    @Query("DELETE FROM host WHERE id=:hostId")
    abstract suspend fun deleteHostRecord(hostId: String)

    /**
     * There is no LIMIT, so Room returns the first matching row, or null when none match.
     */
    @Transaction
    @Query("SELECT * FROM host WHERE id=:hostId")
    abstract suspend fun findHost(hostId: String): Host?

    abstract suspend fun insertHosts(list: List<@JvmWildcard Host>)

    /**
     * BaseDao's bulk insert is routed to insertHosts for this entity.
     */
    override suspend fun insertAll(list: List<@JvmWildcard Host>) = insertHosts(list)

    @Transaction
    @Query("SELECT * FROM host")
    abstract suspend fun getAllHosts(): List<Host>

    /**
     * Room re-emits the full host list whenever the host table changes.
     */
    @Transaction
    @Query("SELECT * FROM host")
    abstract fun observeHosts(): Flow<List<Host>>

    @Transaction
    @Query("SELECT * FROM host WHERE id=:hostId LIMIT 1")
    abstract fun observeHost(hostId: String): Flow<Host?>

    @Transaction
    @Query("UPDATE host SET name=:name WHERE id=:hostId")
    abstract suspend fun updateHostName(hostId: String, name: String)

    @Transaction
    @Query("UPDATE host SET address=:address WHERE id=:hostId")
    abstract suspend fun updateHostAddress(hostId: String, address: String)

    /**
     * An unknown hostId matches no row and changes nothing.
     */
    @Transaction
    @Query("UPDATE host SET homeName=:homeName WHERE id=:hostId")
    abstract suspend fun updateHomeName(hostId: String, homeName: String)

    // The home settings screens edit the home's name, not the gateway's.
    open suspend fun updateHost(hostId: String, homeName: String) = updateHomeName(hostId, homeName)

    @Transaction
    @Query("UPDATE host SET userTypeCode=:userTypeCode WHERE id=:hostId")
    abstract suspend fun updateUserTypeCode(hostId: String, userTypeCode: String)

    /**
     * The Zigbee MAC and channel are always replaced together in one statement.
     */
    @Transaction
    @Query("UPDATE host SET zigbeeMac=:zigbeeMac, zigbeeChannel=:zigbeeChannel WHERE id=:hostId")
    abstract suspend fun updateZigbee(hostId: String, zigbeeMac: String, zigbeeChannel: String)

    companion object {
        @JvmStatic
        suspend fun HostDao.applyId(hostId: String) {
            // Each delete runs as its own statement; if one throws, the remaining steps, including
            // removal of the host row, do not run.
            deleteHostItems(hostId)
            deleteHostDevices(hostId)
            deleteHostVoices(hostId)
            deleteHostScenes(hostId)
            deleteHostAreas(hostId)
            deleteHostRecord(hostId)
        }
    }
}
