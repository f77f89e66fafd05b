package app.data.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.alnonix.lmiotappv4.model.Host
import kotlinx.coroutines.flow.Flow

@Dao
abstract class HostDao : BaseDao<Host>() {

    // Removes everything stored for the host, table by table.
    open suspend fun delete(hostId: String) {
        // Each call is a separate statement, and a host id with no rows simply deletes nothing.
        deleteHostItems(hostId)
        deleteHostDevices(hostId)
        deleteHostSettings(hostId)
        deleteHostScenes(hostId)
        deleteHostAreas(hostId)
        deleteHostRecord(hostId)
    }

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
    @Query("DELETE FROM device_setting WHERE hostId=:hostId")
    abstract suspend fun deleteHostSettings(hostId: String)

    @Transaction
    @Query("DELETE FROM host_data WHERE hostId=:hostId")
    abstract suspend fun deleteHostRecord(hostId: String)

    @Transaction
    @Query("SELECT * FROM host WHERE id=:hostId")
    abstract suspend fun findHost(hostId: String): Host?

    @Transaction
    @Query("SELECT * FROM host")
    abstract suspend fun getAllHosts(): List<Host>

    /**
     * The whole host table is emitted again on every change to it.
     */
    @Transaction
    @Query("SELECT * FROM host")
    abstract fun observeHosts(): Flow<List<Host>?>

    @Transaction
    @Query("SELECT * FROM host WHERE id=:hostId LIMIT 1")
    abstract fun observeHost(hostId: String): Flow<Host?>

    /**
     * An unknown host id makes this and the other updates below change no row, without an error.
     */
    @Transaction
    @Query("UPDATE host SET name=:name WHERE id=:hostId")
    abstract suspend fun updateHostName(hostId: String, name: String)

    @Transaction
    @Query("UPDATE host SET address=:address WHERE id=:hostId")
    abstract suspend fun updateHostAddress(hostId: String, address: String)

    /**
     * The port is stored as text, not checked as a number.
     */
    @Transaction
    @Query("UPDATE host SET port=:port WHERE id=:hostId")
    abstract suspend fun updateHostPort(hostId: String, port: String)

    @Transaction
    @Query("UPDATE host SET status=:status WHERE id=:hostId")
    abstract suspend fun updateHostStatus(hostId: String, status: String)

    /**
     * Username and password are always replaced together in one statement.
     */
    @Transaction
    @Query("UPDATE host SET username=:username, password=:password WHERE id=:hostId")
    abstract suspend fun updateHostCredentials(hostId: String, username: String, password: String)
}
